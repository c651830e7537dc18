/*
 * Checks that the response and search model classes, filled by Gson from JSON, expose the right
 * values through their getters, including defaults for missing keys and derived values. Every
 * fixture is written with single quotes and passed through parse, which turns them into the double
 * quotes JSON needs. The tests only build models and read them, so nothing is shared between them
 * but the Gson instance.
 */
package tortalor.it.tortalor.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

import tortalor.it.tortalor.phone.responses.AccountResponse;
import tortalor.it.tortalor.phone.responses.CategoryResponse;
import tortalor.it.tortalor.phone.responses.GenericId;
import tortalor.it.tortalor.phone.responses.LoginResponse;
import tortalor.it.tortalor.phone.responses.MessageResponse;
import tortalor.it.tortalor.search.models.FilterParam;
import tortalor.it.tortalor.search.models.SearchFilter;
import tortalor.it.tortalor.search.models.SearchFilterValues;
import tortalor.it.tortalor.search.models.SearchResults;

public class ModelsTest {

    private final Gson gson = new Gson();

    /**
     * Every single quote becomes a double quote, so a fixture value can never contain an
     * apostrophe; one such as Joe's would split the string and break the JSON.
     */
    private <T> T parse(String json, Class<T> type) {
        return gson.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void loginResponseRulesAndKeys() {
        // The roles mix case on purpose: the asserts below expect Buyer and seller to count, but
        // DELIVERY in capitals not to.
        LoginResponse login = parse("{'userExist':true,'phone':'9876543210',"
                + "'user':{'roles':['Buyer','seller','DELIVERY']},"
                + "'info':{'verificationUrls':['a.png','b.png'],'warehouse':{},'bankDetails':{},'orderBankDetails':[{}]},"
                + "'settings':{'allowStaffToSkipMeterReading':false,'allowRetailerChat':true,"
                + "'allowSellersToUpdatePrice':false,'disableShowcase':true}}", LoginResponse.class);
        assertTrue(login.isUserExists());
        assertEquals("9876543210", login.getTrueCallerPhone());

        LoginResponse.SessionUser user = login.getUser();
        assertTrue(user.isBuyer() && user.isSeller());
        assertFalse(user.isDelivery() || user.isAnonymous() || user.isSales());

        LoginResponse.SellerProfile info = login.getUserInfo();
        // Only the first entry of verificationUrls is read, so b.png is ignored.
        assertEquals("a.png", info.getVerificationImageUrl());
        assertNotNull(info.getWarehouseAddress());
        assertNotNull(info.getBankDetails());
        // A list holding one empty object still counts as one entry.
        assertEquals(1, info.getOrderBankDetails().size());
        // A missing list and an empty list both give the text NA rather than null or an exception.
        assertEquals("NA", parse("{'info':{}}", LoginResponse.class).getUserInfo().getVerificationImageUrl());
        assertEquals("NA", parse("{'info':{'verificationUrls':[]}}", LoginResponse.class).getUserInfo().getVerificationImageUrl());

        LoginResponse.SellerSettings settings = login.getUserSettings();
        // This one setting comes back as the text "false", while the other flags are booleans.
        assertEquals("false", settings.allowStaffToSkipMeterReading());
        assertTrue(settings.allowRetailerChat() && settings.disableShowcase());
        assertFalse(settings.allowSellersToUpdatePrice());
    }

    @Test
    public void accountCategoryAndMessageResponses() {
        // The phone is a JSON number here, but it is read back as a string.
        AccountResponse account = parse("{'user':{'phone':9876543210,'roles':['anonymous']},"
                + "'info':{'name':'Corner shop','verified':true}}", AccountResponse.class);
        assertEquals("9876543210", account.getUser().getPhone());
        assertTrue(account.getUser().isAnonymous() && !account.getUser().isBuyer());
        assertEquals("Corner shop", account.getUserInfo().getShopName());
        assertTrue(account.getUserInfo().isManuallyVerified());
        // When the user object has no phone, the getter gives "0".
        assertEquals("0", parse("{'user':{}}", AccountResponse.class).getUser().getPhone());

        // With no categoryData key the list is empty, not null, so callers can call isEmpty or
        // iterate without a null check.
        assertTrue(parse("{'categoryId':'c1'}", CategoryResponse.class).getCategoryData().isEmpty());
        CategoryResponse categories = parse("{'categoryData':[{'title':'Fruit','desc':'Fresh'}]}", CategoryResponse.class);
        assertEquals("Fresh", categories.getCategoryData().get(0).getDescription());

        // The message is read from the short key mes and the verified flag from user_verified.
        MessageResponse message = parse("{'mes':'Done','user_verified':true}", MessageResponse.class);
        assertEquals("Done", message.getMessage());
        assertTrue(message.getUserVerified());
        // A plain message key is not mapped, so the message stays null.
        assertNull(parse("{'message':'Done'}", MessageResponse.class).getMessage());
        assertEquals("g1", parse("{'genericId':'g1'}", GenericId.class).getId());
    }

    @Test
    public void searchFiltersSortByPriorityAndParamsDefault() {
        // The filters come back sorted by ascending priority, not in JSON order: priorities 3, 1
        // and 2 give price, size, brand.
        SearchResults results = parse("{'products':[{}],'aggregations':[{'filter':'brand','priority':3},"
                + "{'filter':'price','priority':1},{'filter':'size','priority':2}]}", SearchResults.class);
        // The array holds exactly three names; a fourth filter would throw
        // ArrayIndexOutOfBoundsException before the assert.
        String[] order = new String[3];
        int i = 0;
        for (SearchFilter filter : results.getFilters()) order[i++] = filter.name;
        assertEquals(Arrays.asList("price", "size", "brand"), Arrays.asList(order));
        assertTrue(parse("{'aggregations':[]}", SearchResults.class).getFilters().isEmpty());

        // The two-argument constructor copies the value into hiddenValue and turns makeApiCall on;
        // the three-argument form can turn it off.
        FilterParam shown = new FilterParam("brand", "Acme");
        assertEquals("Acme", shown.hiddenValue);
        assertTrue(shown.makeApiCall);
        assertFalse(new FilterParam("brand", "Acme", false).makeApiCall);
        assertEquals("f", new SearchFilterValues(new LinkedHashSet<>(Arrays.asList("a"))).getFilterType());
    }
}
