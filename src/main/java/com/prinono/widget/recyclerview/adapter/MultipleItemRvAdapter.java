/*
 * Hands row layout and binding to providers keyed by view type. getViewType classifies each item,
 * onCreateDefViewHolder inflates the layout of that type's provider, and convert passes the
 * holder, item and data position to the same provider. The ProviderDelegate exists only after
 * finishInitialize, which then runs registerItemProvider; both row creation and binding read it.
 */
package com.prinono.widget.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.provider.BaseItemProvider;
import com.prinono.widget.recyclerview.provider.ProviderDelegate;

import java.util.List;

/**
 * Adapter that hands each row to the provider registered for the item's view type. Subclasses
 * register their providers in {@link #registerItemProvider} and call {@link #finishInitialize}
 * from their constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Registers the providers; until this has run no row can be created.
     */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type from getViewType with no registered provider throws here instead of inflating.
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider for view type " + viewType);
        }
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        // Context and data are written into the provider on every bind; one provider serves all
        // rows of its type, so these fields hold what the latest bind set.
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // Adapter position minus header views gives the data index; e.g. with 2 header views a
        // holder at adapter position 5 binds data item 3.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }
}
