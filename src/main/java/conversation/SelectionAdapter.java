package conversation;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** An adapter whose selected messages ChatDetailsAction case 2 hands to onSelected. */
public abstract class SelectionAdapter {
    public Function1 onSelected;

    public abstract ArrayList getSelectedItems();
}
