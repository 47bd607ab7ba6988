/*
 * Binds the activity_recommend layout. inflate creates the tree, optionally adds it to a parent
 * and hands its root to bind. bind finds fourteen required children by id and passes them, with
 * the root, to the private constructor. The resulting object exposes the children as final public
 * fields and the root, a RelativeLayout, through getRoot. If any child is absent, bind throws a
 * NullPointerException naming its id and no binding is produced.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Only bind can create instances, so every field below is non-null once a binding exists.
 */
public final class ActivityRecommendBinding implements ViewBinding {

    /**
     * The same object that bind received, cast to RelativeLayout and returned unchanged by
     * getRoot.
     */
    private final RelativeLayout rootView;

    public final LinearLayout adSpace;

    public final FrameLayout bannerArea;

    /**
     * The element under this id must be an AspectRatioImageView or a subclass. Otherwise the
     * generic findViewById assignment in bind throws ClassCastException.
     */
    public final AspectRatioImageView campaign;

    public final FrameLayout contact;

    public final RelativeLayout header;

    public final LinearLayout indicatorArea;

    public final LinearLayout money;

    /**
     * bind attaches no adapter to the pager. Its pages depend on code that uses this field.
     */
    public final ViewPager pager;

    public final ScrollView scrollView2;

    public final FrameLayout setting;

    public final LinearLayout traffic;

    public final CustomTextView view12;

    public final CustomTextView view16;

    public final CustomTextView view19;

    /**
     * Arguments are positional, and several share a type: four LinearLayout, three FrameLayout and
     * three CustomTextView parameters. The call in bind must list them in exactly this order, or
     * fields end up pointing at the wrong views without a compile error.
     */
    private ActivityRecommendBinding(
            final RelativeLayout rootView,
            final LinearLayout adSpace,
            final FrameLayout bannerArea,
            final AspectRatioImageView campaign,
            final FrameLayout contact,
            final RelativeLayout header,
            final LinearLayout indicatorArea,
            final LinearLayout money,
            final ViewPager pager,
            final ScrollView scrollView2,
            final FrameLayout setting,
            final LinearLayout traffic,
            final CustomTextView view12,
            final CustomTextView view16,
            final CustomTextView view19
    ) {
        this.rootView = rootView;
        this.adSpace = adSpace;
        this.bannerArea = bannerArea;
        this.campaign = campaign;
        this.contact = contact;
        this.header = header;
        this.indicatorArea = indicatorArea;
        this.money = money;
        this.pager = pager;
        this.scrollView2 = scrollView2;
        this.setting = setting;
        this.traffic = traffic;
        this.view12 = view12;
        this.view16 = view16;
        this.view19 = view19;
    }

    /**
     * Returns the root as a RelativeLayout, narrowing ViewBinding's View return type so callers
     * need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
     * placed in a container.
     */
    public static ActivityRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecommendBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        // false keeps the inflater from returning viewGroup in place of the new root. The parent
        // is still passed so the root gets LayoutParams suited to it.
        View root = inflater.inflate(R.layout.activity_recommend, viewGroup, false);
        // viewGroup must be non-null when this flag is true, because addView is called on it
        // directly.
        if (attachToViewGroup) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. view must be its root, because
     * findViewById searches only view and its descendants, and view is later cast to
     * RelativeLayout.
     */
    public static ActivityRecommendBinding bind(View view) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        {
            // Because id is set before each lookup, the throw reports the first null result. For
            // example, if money and traffic were both missing, money is named, because it is the
            // seventh lookup and traffic the eleventh.
            id = R.id.ad_space;
            // Returns the first matching view in view or its children, or null. Duplicate ids bind
            // only the first view found.
            LinearLayout adSpace = view.findViewById(R.id.ad_space);
            if (adSpace != null) {
                id = R.id.banner_area;
                FrameLayout bannerArea = view.findViewById(R.id.banner_area);
                if (bannerArea != null) {
                    id = R.id.campaign;
                    AspectRatioImageView campaign = view.findViewById(R.id.campaign);
                    if (campaign != null) {
                        id = R.id.contact;
                        FrameLayout contact = view.findViewById(R.id.contact);
                        if (contact != null) {
                            id = R.id.header;
                            RelativeLayout header = view.findViewById(R.id.header);
                            if (header != null) {
                                id = R.id.indicator_area;
                                LinearLayout indicatorArea = view.findViewById(R.id.indicator_area);
                                if (indicatorArea != null) {
                                    id = R.id.money;
                                    LinearLayout money = view.findViewById(R.id.money);
                                    if (money != null) {
                                        id = R.id.pager;
                                        ViewPager pager = view.findViewById(R.id.pager);
                                        if (pager != null) {
                                            id = R.id.scrollView2;
                                            ScrollView scrollView2 = view.findViewById(R.id.scrollView2);
                                            if (scrollView2 != null) {
                                                id = R.id.setting;
                                                FrameLayout setting = view.findViewById(R.id.setting);
                                                if (setting != null) {
                                                    id = R.id.traffic;
                                                    LinearLayout traffic = view.findViewById(R.id.traffic);
                                                    if (traffic != null) {
                                                        id = R.id.view12;
                                                        CustomTextView view12 = view.findViewById(R.id.view12);
                                                        if (view12 != null) {
                                                            id = R.id.view16;
                                                            CustomTextView view16 = view.findViewById(R.id.view16);
                                                            if (view16 != null) {
                                                                id = R.id.view19;
                                                                CustomTextView view19 = view.findViewById(R.id.view19);
                                                                // Only when this final check passes does control
                                                                // reach the return; every other path falls through
                                                                // to the throw.
                                                                if (view19 != null) {
                                                                    // A root element of another type fails this cast
                                                                    // with ClassCastException, which happens only after
                                                                    // all fourteen lookups succeeded.
                                                                    return new ActivityRecommendBinding((RelativeLayout) view,
                                                                            adSpace,
                                                                            bannerArea,
                                                                            campaign,
                                                                            contact,
                                                                            header,
                                                                            indicatorArea,
                                                                            money,
                                                                            pager,
                                                                            scrollView2,
                                                                            setting,
                                                                            traffic,
                                                                            view12,
                                                                            view16,
                                                                            view19);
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
        // getResourceName expands the stored id into package:type/entry form, so the message names
        // the missing view, for example ending in id/traffic.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
