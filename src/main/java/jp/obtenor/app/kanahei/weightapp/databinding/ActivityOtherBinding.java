/*
 * Wraps the view tree inflated from the activity_other layout in an object whose public fields
 * point at twenty-seven of its child views, so callers reach them without doing their own lookups.
 * Control runs from inflate to bind. inflate builds the layout, optionally adds it to a parent and
 * hands its root to bind. bind finds each required child by id and passes them all, with the root,
 * to the private constructor. bind can also be called on its own for a tree inflated elsewhere. A
 * missing child stops construction with a NullPointerException naming its id, so no instance ever
 * holds a null field.
 */
package jp.obtenor.app.kanahei.weightapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;

/**
 * Instances exist only through bind, because the constructor is private. The fields are final, so
 * a binding keeps pointing at the same views for its whole life, although the views themselves
 * stay mutable.
 */
public final class ActivityOtherBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot. It is the very view passed to bind, cast to
     * RelativeLayout, and not the result of a lookup.
     */
    private final RelativeLayout rootView;

    /**
     * Like every public field here, this is set once in the constructor and is non-null. bind
     * creates an instance only after this field's findViewById result has passed the null check.
     */
    public final LinearLayout adSpace;

    public final FrameLayout bannerArea;

    /**
     * Declared with the app's own AspectRatioImageView type, so the element under this id must be
     * that class or a subclass. findViewById is generic, so a plain ImageView there would make the
     * assignment in bind throw ClassCastException instead of the missing-view exception.
     */
    public final AspectRatioImageView campaign;

    public final FrameLayout contact;

    /**
     * findViewById checks the view it is called on before its children. If the root element itself
     * carried this id, this field would be the root rather than a nested layout.
     */
    public final RelativeLayout header;

    public final LinearLayout indicatorArea;

    public final LinearLayout kanaheiApps;

    public final LinearLayout kanaheiAppsArea;

    public final LinearLayout khBlog;

    /**
     * bind only locates the pager and attaches no adapter. Any pages it shows come from code that
     * uses this field.
     */
    public final ViewPager pager;

    public final FrameLayout recommendApp;

    public final LinearLayout review;

    public final ScrollView scrollView2;

    public final FrameLayout setting;

    public final FrameLayout space;

    /**
     * Each numbered field has its own declared type, either ImageView or CustomTextView. When the
     * layout changes, every type must be checked against the element under that id, because a
     * mismatch surfaces in bind as ClassCastException.
     */
    public final ImageView view10;

    public final CustomTextView view12;

    public final ImageView view13;

    public final CustomTextView view16;

    public final CustomTextView view19;

    public final ImageView view24;

    public final CustomTextView view26;

    public final ImageView view27;

    public final CustomTextView view28;

    public final ImageView view29;

    public final CustomTextView view30;

    public final CustomTextView view31;

    /**
     * Takes every view by position, and many parameters share a type: six LinearLayout parameters
     * and five FrameLayout parameters after the root. Swapping two arguments of the same type in
     * bind would still compile but would wire fields to the wrong views, so the argument order in
     * bind must match this list exactly.
     */
    private ActivityOtherBinding(
            final RelativeLayout rootView,
            final LinearLayout adSpace,
            final FrameLayout bannerArea,
            final AspectRatioImageView campaign,
            final FrameLayout contact,
            final RelativeLayout header,
            final LinearLayout indicatorArea,
            final LinearLayout kanaheiApps,
            final LinearLayout kanaheiAppsArea,
            final LinearLayout khBlog,
            final ViewPager pager,
            final FrameLayout recommendApp,
            final LinearLayout review,
            final ScrollView scrollView2,
            final FrameLayout setting,
            final FrameLayout space,
            final ImageView view10,
            final CustomTextView view12,
            final ImageView view13,
            final CustomTextView view16,
            final CustomTextView view19,
            final ImageView view24,
            final CustomTextView view26,
            final ImageView view27,
            final CustomTextView view28,
            final ImageView view29,
            final CustomTextView view30,
            final CustomTextView view31
    ) {
        // Plain assignments with no checks. The non-null guarantee comes entirely from bind, the
        // only caller of this private constructor.
        this.rootView = rootView;
        this.adSpace = adSpace;
        this.bannerArea = bannerArea;
        this.campaign = campaign;
        this.contact = contact;
        this.header = header;
        this.indicatorArea = indicatorArea;
        this.kanaheiApps = kanaheiApps;
        this.kanaheiAppsArea = kanaheiAppsArea;
        this.khBlog = khBlog;
        this.pager = pager;
        this.recommendApp = recommendApp;
        this.review = review;
        this.scrollView2 = scrollView2;
        this.setting = setting;
        this.space = space;
        this.view10 = view10;
        this.view12 = view12;
        this.view13 = view13;
        this.view16 = view16;
        this.view19 = view19;
        this.view24 = view24;
        this.view26 = view26;
        this.view27 = view27;
        this.view28 = view28;
        this.view29 = view29;
        this.view30 = view30;
        this.view31 = view31;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * layout-specific methods without a cast. The value is the same object bind received.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes have no parent to build
     * LayoutParams from and are ignored. The root is left for whatever container later installs
     * it.
     */
    public static ActivityOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. The returned binding's getRoot is the inflated
     * root, never viewGroup.
     */
    public static ActivityOtherBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        // attachToRoot is passed as false even when the caller asks to attach. With true, the
        // inflater would return viewGroup instead of the new root, and bind would then search and
        // cast the parent. viewGroup is still passed so the root receives LayoutParams generated
        // by that parent.
        View root = inflater.inflate(R.layout.activity_other, viewGroup, false);
        // When attachToViewGroup is true, viewGroup must not be null, or addView throws
        // NullPointerException. With false, a null viewGroup works the same as the one-argument
        // inflate.
        if (attachToViewGroup) {
            // The root is added before binding. If bind then throws for a missing child, the root
            // has already been placed in viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree, not only one from inflate. findViewById searches the
     * given view and its descendants, so view should be the layout's root; it is also cast to
     * RelativeLayout when the result is built. A null view throws at the first lookup.
     */
    public static ActivityOtherBinding bind(View view) {
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id;
        {
            // id is updated just before each lookup, so at the throw below it holds the id whose
            // lookup returned null. For example, if both header and pager were absent, header is
            // reported, because it is checked fifth and pager tenth.
            id = R.id.ad_space;
            // findViewById returns the first view with the requested id in view or its
            // descendants, or null if there is none. Because of the nesting, every later lookup
            // runs only when this one found something.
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
                                    id = R.id.kanahei_apps;
                                    // If the tree holds more than one view with this id, only the
                                    // first one findViewById reaches is bound. The others cannot
                                    // be reached through this binding.
                                    LinearLayout kanaheiApps = view.findViewById(R.id.kanahei_apps);
                                    if (kanaheiApps != null) {
                                        id = R.id.kanahei_apps_area;
                                        LinearLayout kanaheiAppsArea = view.findViewById(R.id.kanahei_apps_area);
                                        if (kanaheiAppsArea != null) {
                                            id = R.id.kh_blog;
                                            LinearLayout khBlog = view.findViewById(R.id.kh_blog);
                                            if (khBlog != null) {
                                                id = R.id.pager;
                                                ViewPager pager = view.findViewById(R.id.pager);
                                                if (pager != null) {
                                                    id = R.id.recommend_app;
                                                    FrameLayout recommendApp = view.findViewById(R.id.recommend_app);
                                                    if (recommendApp != null) {
                                                        id = R.id.review;
                                                        LinearLayout review = view.findViewById(R.id.review);
                                                        if (review != null) {
                                                            id = R.id.scrollView2;
                                                            ScrollView scrollView2 = view.findViewById(R.id.scrollView2);
                                                            if (scrollView2 != null) {
                                                                id = R.id.setting;
                                                                FrameLayout setting = view.findViewById(R.id.setting);
                                                                if (setting != null) {
                                                                    id = R.id.space;
                                                                    FrameLayout space = view.findViewById(R.id.space);
                                                                    if (space != null) {
                                                                        id = R.id.view10;
                                                                        // The numbered views follow the same pattern. A
                                                                        // missing one here is reported only after all
                                                                        // fifteen named views before it were found.
                                                                        ImageView view10 = view.findViewById(R.id.view10);
                                                                        if (view10 != null) {
                                                                            id = R.id.view12;
                                                                            CustomTextView view12 = view.findViewById(R.id.view12);
                                                                            if (view12 != null) {
                                                                                id = R.id.view13;
                                                                                ImageView view13 = view.findViewById(R.id.view13);
                                                                                if (view13 != null) {
                                                                                    id = R.id.view16;
                                                                                    CustomTextView view16 = view.findViewById(R.id.view16);
                                                                                    if (view16 != null) {
                                                                                        id = R.id.view19;
                                                                                        CustomTextView view19 = view.findViewById(R.id.view19);
                                                                                        if (view19 != null) {
                                                                                            id = R.id.view24;
                                                                                            ImageView view24 = view.findViewById(R.id.view24);
                                                                                            if (view24 != null) {
                                                                                                id = R.id.view26;
                                                                                                CustomTextView view26 = view.findViewById(R.id.view26);
                                                                                                if (view26 != null) {
                                                                                                    id = R.id.view27;
                                                                                                    ImageView view27 = view.findViewById(R.id.view27);
                                                                                                    if (view27 != null) {
                                                                                                        id = R.id.view28;
                                                                                                        CustomTextView view28 = view.findViewById(R.id.view28);
                                                                                                        if (view28 != null) {
                                                                                                            id = R.id.view29;
                                                                                                            ImageView view29 = view.findViewById(R.id.view29);
                                                                                                            if (view29 != null) {
                                                                                                                id = R.id.view30;
                                                                                                                CustomTextView view30 = view.findViewById(R.id.view30);
                                                                                                                if (view30 != null) {
                                                                                                                    id = R.id.view31;
                                                                                                                    CustomTextView view31 = view.findViewById(R.id.view31);
                                                                                                                    // Passing this last check means all twenty-seven
                                                                                                                    // children were found, and control reaches the only
                                                                                                                    // return in the method.
                                                                                                                    if (view31 != null) {
                                                                                                                        // The root is cast, not looked up. A layout whose
                                                                                                                        // root element is not a RelativeLayout fails here
                                                                                                                        // with ClassCastException, after every child lookup
                                                                                                                        // has succeeded, rather than with the missing-view
                                                                                                                        // message.
                                                                                                                        return new ActivityOtherBinding((RelativeLayout) view,
                                                                                                                                adSpace,
                                                                                                                                bannerArea,
                                                                                                                                campaign,
                                                                                                                                contact,
                                                                                                                                header,
                                                                                                                                indicatorArea,
                                                                                                                                kanaheiApps,
                                                                                                                                kanaheiAppsArea,
                                                                                                                                khBlog,
                                                                                                                                pager,
                                                                                                                                recommendApp,
                                                                                                                                review,
                                                                                                                                scrollView2,
                                                                                                                                setting,
                                                                                                                                space,
                                                                                                                                view10,
                                                                                                                                view12,
                                                                                                                                view13,
                                                                                                                                view16,
                                                                                                                                view19,
                                                                                                                                view24,
                                                                                                                                view26,
                                                                                                                                view27,
                                                                                                                                view28,
                                                                                                                                view29,
                                                                                                                                view30,
                                                                                                                                view31);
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
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // name of the form package:type/entry, so a missing banner area ends the message with
        // id/banner_area after the package name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
