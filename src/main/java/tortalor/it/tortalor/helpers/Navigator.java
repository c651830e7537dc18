/*
 * Static helpers that start activities from VIEW intents, either for an app route or for any URL.
 */
package tortalor.it.tortalor.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens through the app's own deep links, tortalor://&lt;route&gt;.
 */
public class Navigator {

    public static void open(String route, Context context) {
        // An empty map means the intent carries no extras.
        open(route, context, new HashMap<String, String>());
    }

    /**
     * Each data entry goes on the intent as a string extra.
     */
    public static void open(String route, Context context, HashMap<String, String> data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tortalor://" + route));
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
