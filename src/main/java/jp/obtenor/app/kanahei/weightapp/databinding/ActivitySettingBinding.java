/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to sixteen child views held in
 * final public fields. inflate creates the tree, optionally adds it to a parent, then calls bind.
 * bind looks up each child by id in a fixed order and constructs the binding only once all sixteen
 * are found. A missing child aborts with a NullPointerException naming its id.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Instances come only from bind, since the constructor is private, so each public field is
 * non-null for the binding's whole life.
 */
public final class ActivitySettingBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout. Unlike the other fields, it is never looked
     * up by id.
     */
    private final LinearLayout rootView;

    public final LinearLayout adSpace;

    public final ImageView arrow;

    public final RelativeLayout changeGraphGoal;

    public final RelativeLayout changePassCode;

    public final LinearLayout changePassCodeArea;

    public final RelativeLayout changePersonalData;

    public final RelativeLayout changeUnit;

    public final LinearLayout changeUnitArea;

    /**
     * bind neither reads nor sets this checkbox's checked state. It keeps whatever state the
     * inflated layout gave it until code using this field changes it.
     */
    public final CheckBox checkboxPassCode;

    public final RelativeLayout export;

    public final RelativeLayout forDebug;

    /**
     * Required like every other child. A layout that omits this id cannot be bound at all, and
     * bind throws instead of leaving the field null.
     */
    public final RelativeLayout forPurchasedUser;

    public final RelativeLayout passcode;

    /**
     * Must be a CustomTextView or a subclass in the layout. A plain TextView under this id makes
     * bind throw ClassCastException at the assignment.
     */
    public final CustomTextView price;

    public final RelativeLayout purchased;

    public final LinearLayout purchasedArea;

    /**
     * Every view is passed by position, and nine parameters are RelativeLayout and four
     * LinearLayout. Reordering the arguments in bind would compile yet silently point fields at
     * the wrong views, so both lists must stay in step.
     */
    private ActivitySettingBinding(
            final LinearLayout rootView,
            final LinearLayout adSpace,
            final ImageView arrow,
            final RelativeLayout changeGraphGoal,
            final RelativeLayout changePassCode,
            final LinearLayout changePassCodeArea,
            final RelativeLayout changePersonalData,
            final RelativeLayout changeUnit,
            final LinearLayout changeUnitArea,
            final CheckBox checkboxPassCode,
            final RelativeLayout export,
            final RelativeLayout forDebug,
            final RelativeLayout forPurchasedUser,
            final RelativeLayout passcode,
            final CustomTextView price,
            final RelativeLayout purchased,
            final LinearLayout purchasedArea
    ) {
        // Assignments only. Non-null values are guaranteed by bind, the sole caller.
        this.rootView = rootView;
        this.adSpace = adSpace;
        this.arrow = arrow;
        this.changeGraphGoal = changeGraphGoal;
        this.changePassCode = changePassCode;
        this.changePassCodeArea = changePassCodeArea;
        this.changePersonalData = changePersonalData;
        this.changeUnit = changeUnit;
        this.changeUnitArea = changeUnitArea;
        this.checkboxPassCode = checkboxPassCode;
        this.export = export;
        this.forDebug = forDebug;
        this.forPurchasedUser = forPurchasedUser;
        this.passcode = passcode;
        this.price = price;
        this.purchased = purchased;
        this.purchasedArea = purchasedArea;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means the root's layout_ attributes yield no LayoutParams until it is placed in a
     * container.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passing false keeps the inflater returning the new root rather than viewGroup, so bind
        // works on the layout itself. viewGroup still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_setting, viewGroup, false);
        // When true, viewGroup must be non-null, since addView is called on it. The view is
        // attached before bind runs, so a bind failure leaves it in the parent.
        if (attachToViewGroup) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * view should be the layout's root. findViewById looks only at view and its descendants, and
     * view is cast to LinearLayout once all lookups succeed.
     */
    public static ActivitySettingBinding bind(View view) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        {
            // id always names the lookup in progress, so the first null result is the one
            // reported. For example, if change_pass_code is found but change_pass_code_area is
            // missing, the fifth lookup fails and change_pass_code_area is named, not any later
            // missing id.
            id = R.id.ad_space;
            // findViewById returns the first view carrying the id in view or its descendants, or
            // null. If the root itself had this id, the root would be returned.
            LinearLayout adSpace = view.findViewById(R.id.ad_space);
            if (adSpace != null) {
                id = R.id.arrow;
                ImageView arrow = view.findViewById(R.id.arrow);
                if (arrow != null) {
                    id = R.id.change_graph_goal;
                    RelativeLayout changeGraphGoal = view.findViewById(R.id.change_graph_goal);
                    if (changeGraphGoal != null) {
                        id = R.id.change_pass_code;
                        RelativeLayout changePassCode = view.findViewById(R.id.change_pass_code);
                        if (changePassCode != null) {
                            id = R.id.change_pass_code_area;
                            LinearLayout changePassCodeArea = view.findViewById(R.id.change_pass_code_area);
                            if (changePassCodeArea != null) {
                                id = R.id.change_personal_data;
                                RelativeLayout changePersonalData = view.findViewById(R.id.change_personal_data);
                                if (changePersonalData != null) {
                                    id = R.id.change_unit;
                                    RelativeLayout changeUnit = view.findViewById(R.id.change_unit);
                                    if (changeUnit != null) {
                                        id = R.id.change_unit_area;
                                        LinearLayout changeUnitArea = view.findViewById(R.id.change_unit_area);
                                        if (changeUnitArea != null) {
                                            id = R.id.checkbox_pass_code;
                                            CheckBox checkboxPassCode = view.findViewById(R.id.checkbox_pass_code);
                                            if (checkboxPassCode != null) {
                                                id = R.id.export;
                                                RelativeLayout export = view.findViewById(R.id.export);
                                                if (export != null) {
                                                    id = R.id.for_debug;
                                                    RelativeLayout forDebug = view.findViewById(R.id.for_debug);
                                                    if (forDebug != null) {
                                                        id = R.id.for_purchased_user;
                                                        RelativeLayout forPurchasedUser = view.findViewById(R.id.for_purchased_user);
                                                        if (forPurchasedUser != null) {
                                                            id = R.id.passcode;
                                                            RelativeLayout passcode = view.findViewById(R.id.passcode);
                                                            if (passcode != null) {
                                                                id = R.id.price;
                                                                CustomTextView price = view.findViewById(R.id.price);
                                                                if (price != null) {
                                                                    id = R.id.purchased;
                                                                    RelativeLayout purchased = view.findViewById(R.id.purchased);
                                                                    if (purchased != null) {
                                                                        id = R.id.purchased_area;
                                                                        LinearLayout purchasedArea = view.findViewById(R.id.purchased_area);
                                                                        // Passing this last check means all sixteen lookups
                                                                        // returned views, and the binding can be built.
                                                                        if (purchasedArea != null) {
                                                                            // The root is cast rather than looked up. If the
                                                                            // layout's root element is not a LinearLayout, this
                                                                            // throws ClassCastException instead of the
                                                                            // missing-view exception.
                                                                            return new ActivitySettingBinding((LinearLayout) view,
                                                                                    adSpace,
                                                                                    arrow,
                                                                                    changeGraphGoal,
                                                                                    changePassCode,
                                                                                    changePassCodeArea,
                                                                                    changePersonalData,
                                                                                    changeUnit,
                                                                                    changeUnitArea,
                                                                                    checkboxPassCode,
                                                                                    export,
                                                                                    forDebug,
                                                                                    forPurchasedUser,
                                                                                    passcode,
                                                                                    price,
                                                                                    purchased,
                                                                                    purchasedArea);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName renders the id as
        // package:type/entry, so a missing purchased area produces a message ending in
        // id/purchased_area.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
