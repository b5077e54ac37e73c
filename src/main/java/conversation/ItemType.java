package conversation;

/**
 * Holds a view type value.
 */
public final class ItemType extends w1.v_2 {
    public final int viewType;

    /**
     * Stores the view type value as given.
     */
    public ItemType(int viewType) {
        this.viewType = viewType;
    }

}
