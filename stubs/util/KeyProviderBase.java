// Stand-in for androidx recyclerview-selection (not served): ItemKeyProvider under the name the video picker's key provider uses.
package util;

import androidx.recyclerview.selection.ItemKeyProvider;

public abstract class KeyProviderBase extends ItemKeyProvider<Object> {

    protected KeyProviderBase(int scope) {
        super(scope);
    }
}
