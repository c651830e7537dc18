/*
 * Immutable event that holds the picked category's id; subscribers read it through getCategoryId.
 */
package tortalor.it.tortalor.phone.events;

/**
 * Posted on EventBus when a category card is picked.
 */
public class CategorySelectedEvent {
    private final String categoryId;

    public CategorySelectedEvent(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
