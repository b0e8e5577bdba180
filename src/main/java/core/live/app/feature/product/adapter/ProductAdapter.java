/*
 * Lists products in a recycler view with their name and formatted price, keeps one selected index
 * that is shown through the item's selected state, and reports clicks. A click both selects the
 * item and calls the listener with its position, a presenter holder and the product. Callers can
 * also use select to highlight an item and, inside a leanback grid, move focus to it.
 */
package core.live.app.feature.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import api.market.Product;

import com.premium.acme.R;

import core.common.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    public interface OnItemViewClickedListener {
        void onItemClicked(View v, int position, Presenter.ViewHolder rowViewHolder, Object item);
    }

    /**
     * The adapter's own list; setProducts copies into it.
     */
    private final List<Product.MemberProduct> products = new ArrayList<>();
    private OnItemViewClickedListener listener;
    /**
     * Set when the adapter is attached and null before that, so select moves focus only once
     * attached.
     */
    private RecyclerView recyclerView;
    /**
     * -1 means nothing is selected.
     */
    private int selected = -1;

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        this.listener = listener;
    }

    public void setProducts(List<Product.MemberProduct> list) {
        // Contents are replaced, but selected keeps its old index.
        products.clear();
        products.addAll(list);
        notifyDataSetChanged();
    }

    /** Marks and, with doFocus, focuses the product at index; returns it, or null. */
    public Product.MemberProduct select(boolean doFocus, boolean doSelect, int index) {
        // An out-of-range index returns null and changes nothing.
        if (index < 0 || index >= products.size()) {
            return null;
        }
        if (doSelect) {
            selected = index;
            // A full rebind is used so the previously highlighted item is also redrawn unselected.
            notifyDataSetChanged();
        }
        // Focus moves only inside a leanback BaseGridView, whose setSelectedPosition scrolls to
        // the item.
        if (doFocus && recyclerView instanceof BaseGridView) {
            ((BaseGridView) recyclerView).setSelectedPosition(index);
            recyclerView.requestFocus();
        }
        return products.get(index);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Product.MemberProduct product = products.get(position);
        holder.nameView.setText(product.getName());
        holder.priceView.setText(PriceFormatter.format(product.getPrice()));
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because items
            // can shift after binding.
            int index = holder.getAdapterPosition();
            select(false, true, index);
            if (listener != null) {
                listener.onItemClicked(v, index, holder.presenterHolder, products.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView priceView;
        final Presenter.ViewHolder presenterHolder;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.product_name);
            priceView = itemView.findViewById(R.id.product_price);
            // Wraps the item view so the leanback-style listener signature gets a presenter
            // holder.
            presenterHolder = new Presenter.ViewHolder(itemView);
        }
    }
}
