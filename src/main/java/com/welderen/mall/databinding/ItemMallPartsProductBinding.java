/*
 * Binds the item_mall_parts_product layout, a CardView root whose product image, name, original
 * price and price views are all required. bind checks the four children in turn and either builds
 * the binding or throws, naming the first one missing. inflate creates the tree and funnels it
 * through bind.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

public final class ItemMallPartsProductBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * Same object as rootView, exposed as a public field so callers can reach the card without
     * calling getRoot.
     */
    @NonNull
    public final CardView cardItem;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPrice;

    private ItemMallPartsProductBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
            @NonNull ImageView ivProduct, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.ivProduct = ivProduct;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemMallPartsProductBinding bind(@NonNull View view) {
        // The root card is also exposed as cardItem
        CardView cardItem = (CardView) view;
        // The card comes from the root cast rather than a lookup, so only the four children below
        // can be reported missing; a root that is not a CardView throws ClassCastException on that
        // cast.
        int id = R.id.iv_product;
        ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(view, id);
        // Lookups run in the order image, name, original price, price. If tv_name is absent, the
        // exception names tv_name and the two price views are never searched.
        if (ivProduct != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                id = R.id.tv_original_price;
                TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvOriginalPrice != null) {
                    id = R.id.tv_price;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvPrice != null) {
                        // Reached only when all four lookups succeed.
                        return new ItemMallPartsProductBinding(cardItem, cardItem, ivProduct, tvName,
                                tvOriginalPrice, tvPrice);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemMallPartsProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallPartsProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the card itself; the parent, if given,
        // only supplies layout params.
        View view = inflater.inflate(R.layout.item_mall_parts_product, parent, false);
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
