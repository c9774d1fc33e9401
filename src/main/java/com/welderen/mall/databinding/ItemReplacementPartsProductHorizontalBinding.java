/*
 * Holds typed references to the views of the horizontal replacement-parts card: image, name,
 * original price and price, without the flash-sale tag and points row. inflate creates the layout,
 * bind checks the four children in order and throws NullPointerException naming the first missing
 * id, and the constructor stores the results.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.evtavo.baisc.widget.PriceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

/**
 * View binding for item_replacement_parts_product_horizontal; the root is cardItem.
 */
public final class ItemReplacementPartsProductHorizontalBinding implements ViewBinding {
    /**
     * Same instance as cardItem; returned by getRoot.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CardView cardItem;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final PriceTextView tvPrice;

    /**
     * Private: only bind builds instances, after every lookup has succeeded.
     */
    private ItemReplacementPartsProductHorizontalBinding(@NonNull CardView rootView, @NonNull CardView cardItem, @NonNull ImageView ivProduct, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull PriceTextView tvPrice) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.ivProduct = ivProduct;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemReplacementPartsProductHorizontalBinding bind(@NonNull View view) {
        // The root itself must be the CardView, or the cast throws before any child is checked.
        CardView cardItem = (CardView) view;
        int id;
        id = R.id.iv_product;
        // Looks through the card's children, not the card itself, for the id.
        ImageView ivProduct = ViewBindings.findChildViewById(view, id);
        if (ivProduct == null) {
            // The message carries the full resource name, like com.welderen.mall:id/iv_product,
            // not the bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(view, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_original_price;
        TextView tvOriginalPrice = ViewBindings.findChildViewById(view, id);
        if (tvOriginalPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_price;
        PriceTextView tvPrice = ViewBindings.findChildViewById(view, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // cardItem is passed twice, once as the root.
        return new ItemReplacementPartsProductHorizontalBinding(cardItem, cardItem, ivProduct, tvName, tvOriginalPrice, tvPrice);
    }

    @NonNull
    public static ItemReplacementPartsProductHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the view is added afterwards,
        // which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_replacement_parts_product_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
