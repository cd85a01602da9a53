// Stand-in for androidx recyclerview-selection (not served): ItemDetailsLookup.ItemDetails (through F1.t_2) under the name the video picker uses (getIntKey = getPosition, getKey = getSelectionKey, isStable = inSelectionHotspot).
package selection;

public abstract class SelectionKeyBase extends F1.t_2 {

    public abstract int getIntKey();

    public abstract Object getKey();

    /** True when a tap on the item selects it even outside selection mode. */
    public abstract boolean isStable();

    @Override
    public int a() {
        return getIntKey();
    }

    @Override
    public Object b() {
        return getKey();
    }

    @Override
    public boolean c() {
        return isStable();
    }
}
