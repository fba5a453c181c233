/*
 * Keeps one provider per view type in a SparseArray, keyed by what each provider's viewType
 * returns.
 */
package com.prinono.widget.recyclerview.provider;

import android.util.SparseArray;

/**
 * The providers of a MultipleItemRvAdapter, one per view type.
 */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("ItemProvider can not be null");
        }
        int viewType = provider.viewType();
        // A later provider with a view type already in use is ignored, so the first registration
        // wins.
        if (mItemProviders.get(viewType) == null) {
            mItemProviders.put(viewType, provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
