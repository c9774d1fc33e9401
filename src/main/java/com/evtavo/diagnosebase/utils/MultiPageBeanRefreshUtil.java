/*
 * Turns page component descriptions (BasicPageCompBean) into Android views: refresh switches on
 * the component type number, inflates a layout or reuses the one cached in bean.compView, applies
 * text and style flags, and returns that view. Listeners added there write user input back into
 * the same bean: typed text, slider value, checkbox state, button press status and the command
 * picked from a test plan. Nested adapters draw percentage-width tables and a two-level test plan
 * accordion whose rows expand into a list of systems and their fault codes. Web components either
 * load a signed download URL once login and network are checked, showing progress and failure
 * through a Handler, or load a local file or saved HTML. The edit focus listener and the
 * JavaScript object are read while refresh runs, so their setters must be called before it.
 */
package com.evtavo.diagnosebase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean;
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicTestPlanBean;
import com.evtavo.baisc.utils.FileUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagnosebase.basic.IReLoginResultCallback;
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest;
import com.evtavo.diagnosebase.view.InputDropdownEditText;
import com.evtavo.diagnosebase.view.ProcessNodeView;
import com.evtavo.diagnosebase.view.ProgressbarGraduation;
import com.evtavo.tt.diagnosebases.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MultiPageBeanRefreshUtil {
    /**
     * One shared instance made by getInstance from the first context passed to it; later calls
     * return it and ignore their own context.
     */
    @SuppressLint("StaticFieldLeak")
    public static MultiPageBeanRefreshUtil instance;
    /**
     * Used for inflating, resources, building child views and the connectivity check behind the
     * web failure text.
     */
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Attached in type 4 only to hex or VIN keyed inputs; null until setEditFocusChangeListener is
     * called.
     */
    private View.OnFocusChangeListener editFocusChangeListener;
    /**
     * Exposed to page scripts in type 10 when the WebView is set up; whatever value is set at that
     * moment is the one registered.
     */
    private Object javescriptHandleObject;

    public MultiPageBeanRefreshUtil(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Lets a scrollable text view keep its drag inside a scrolling parent: DOWN and MOVE ask the
     * parent not to steal the gesture and UP hands control back. Returning false leaves the event
     * to the view itself, so ScrollingMovementMethod still scrolls.
     */
    static boolean disallowParentInterceptOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Copies the whole text into the bean's content after every change, so the bean holds what the
     * user sees. Used by input boxes and editable combos.
     */
    static public class MyTextWatcher implements TextWatcher {
        private final BasicPageCompBean compBean;

        public MyTextWatcher(BasicPageCompBean compBean) {
            this.compBean = compBean;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            compBean.setContent(editable.toString());
        }
    }

    /**
     * Draws a table as a ListView. When the title list is not empty, position 0 is the title row
     * and data rows shift down by one. Each row is a horizontal LinearLayout rebuilt with one
     * TextView per column, each column's width being its scale percent of the given width.
     */
    static public class ScaleListViewAdapter extends BaseAdapter {
        private final Context context;
        /**
         * Empty means no title row, so every position is a data row.
         */
        private ArrayList<String> titles = new ArrayList<>();
        private ArrayList<ArrayList<String>> itemTexts = new ArrayList<>();
        /**
         * Per-cell style flags parallel to itemTexts; rows beyond its size render with flags 0.
         */
        private ArrayList<ArrayList<Integer>> itemTextAttrs = new ArrayList<>();
        private final LayoutInflater inflater;
        private final ArrayList<Integer> titlesScale;
        private final int width;
        private final int colums;
        /**
         * Position of the highlighted row in adapter terms, title row included; -1 means none.
         */
        private int currentSelectedItem = -1;

        /**
         * Takes the column count, titles, column scales, rows and cell flags from the bean's
         * getters.
         */
        public ScaleListViewAdapter(Context context, int width, BasicPageCompBean compBean) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.width = width;
            this.colums = compBean.getColumsForList();
            this.titles = compBean.getArrTitleForList();
            this.titlesScale = compBean.getArrTitleScaleForList();
            this.itemTexts = compBean.getItemContent();
            this.itemTextAttrs = compBean.getItemTextAtt();
        }

        /**
         * Leaves titles, rows and flags as the empty lists from the field initializers, so the
         * list shows nothing until setData supplies rows; titlesScale needs at least colums
         * entries.
         */
        public ScaleListViewAdapter(Context context, int width, int colums, ArrayList<Integer> titlesScale) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.width = width;
            this.colums = colums;
            this.titlesScale = titlesScale;
        }


        /**
         * Each test masks one flag and shifts the result down by 0 to 6, so a set flag compares as
         * 1. Later tests win where they overlap: left gravity over center and blue over red.
         * Unlike the static overload further down, red here is Color.RED.
         */
        private void setContentAndAttr(TextView tv, String text, int attr) {
            tv.setText(text);

            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_BOLD)) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_UNDL) >> 1) {
                tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_ITAL) >> 2) {
                // setTypeface(null, style) replaces the DEFAULT_BOLD chosen above, so bold is kept
                // by choosing BOLD_ITALIC when both flags are set.
                tv.setTypeface(null, 1 == (attr & BasicPageCompBean.STDD_COMPFONT_BOLD)
                        ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_CENT) >> 3) {
                tv.setGravity(Gravity.CENTER);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_LEFT) >> 4) {
                tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_RED) >> 5) {
                tv.setTextColor(Color.RED);
            }
            if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_BLUE) >> 6) {
                tv.setTextColor(Color.BLUE);
            }
        }

        static public class ViewHolder {
            LinearLayout container;
        }

        /**
         * One extra row for the titles. Example: three data rows with titles give 4; without
         * titles, 3.
         */
        @Override
        public int getCount() {
            if (titles.size() == 0) {
                return itemTexts.size();
            } else {
                return itemTexts.size() + 1;
            }
        }

        /**
         * Returns the title list at position 0 when titles exist; otherwise the row list for that
         * position, shifted by one behind a title row.
         */
        @Override
        public Object getItem(int i) {
            if (titles.size() > 0) {
                if (i == 0) {
                    return titles;
                } else {
                    return itemTexts.get(i - 1);
                }
            } else {
                return itemTexts.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.diag_layout_multipage_list_item, null);
                holder.container = view.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if (position == 0 && titles.size() > 0) {
                view.setBackgroundResource(R.drawable.diag_upgrade_form_title);
            }

            // The recycled row still holds the previous cells, so they are cleared before the new
            // ones are added.
            holder.container.removeAllViews();
            for (int i = 0; i < colums; i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);

                // Integer percent of the full width, multiplied before dividing. Example: scale 25
                // with width 800 gives 200 pixels.
                int w = this.titlesScale.get(i) * width / 100;
                if (titles.size() > 0) {
                    if (position == 0) {
                        setContentAndAttr(tv, titles.get(i), 0);
                    } else {
                        // Data rows sit one position below the title row; the style flag falls
                        // back to 0 when the flag list has no entry for the row.
                        setContentAndAttr(tv, itemTexts.get(position - 1).get(i),
                                itemTextAttrs.size() > position - 1 ? itemTextAttrs.get(position - 1).get(i) : 0);
                        tv.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                    }
                } else {
                    setContentAndAttr(tv, itemTexts.get(position).get(i),
                            itemTextAttrs.size() > position ? itemTextAttrs.get(position).get(i) : 0);

                    tv.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);
                holder.container.addView(tv, params);
            }

            // Recycled rows may carry an earlier highlight, so it is cleared first and then set
            // only for the selected data row, never for the title row.
            holder.container.setActivated(false);
            if (this.currentSelectedItem == position && (position != 0 || titles.size() == 0)) {
                holder.container.setActivated(true);
            }

            view.setTag(holder);

            return view;
        }

        /**
         * Ignores position 0 while a title row exists, so the title row never becomes the
         * selection.
         */
        public void setCurrentSelectedItem(int index) {
            if (index != 0 || titles.size() == 0) {
                currentSelectedItem = index;
            }
        }

        /**
         * Replaces the rows only; the caller must call notifyDataSetChanged for the list to
         * redraw.
         */
        public void setData(ArrayList<ArrayList<String>> texts){
            this.itemTexts = texts;
        }
    }

    /**
     * Inner list inside a test plan row: groups are systems and children are that system's fault
     * codes, all drawn with one item layout.
     */
    static public class SecondExpandabaleListAdapter extends BaseExpandableListAdapter {
        private final Context context;
        private final LayoutInflater inflater;
        private final ArrayList<BasicSystemStatusBean> arraySystems;

        public SecondExpandabaleListAdapter(Context context, ArrayList<BasicSystemStatusBean> array) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.arraySystems = array;

        }

        static public class ViewHolder {
            LinearLayout container;
        }

        @Override
        public int getGroupCount() {
            return arraySystems.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Fault codes of the system; a system with none has no children.
            return arraySystems.get(groupPosition).getSystemFaultCodeBean().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return arraySystems.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.diag_layout_multipage_faultcode_item, null);
                holder.container = view.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ImageView image = holder.container.findViewById(R.id.indicator);
            if (arraySystems.get(groupPosition).getSystemFaultCodeBean().size() == 0) {
                image.setVisibility(View.INVISIBLE);
            } else {
                image.setVisibility(View.VISIBLE);
                if (isExpanded) {
                    image.setImageResource(R.drawable.diag_notexpandable);
                } else {
                    image.setImageResource(R.drawable.diag_expandable);
                }
            }

            TextView tv = holder.container.findViewById(R.id.id);
            tv.setText(arraySystems.get(groupPosition).getSystemName());
            tv.setTextColor(context.getResources().getColor(R.color.black));
            holder.container.findViewById(R.id.content).setVisibility(View.GONE);
            holder.container.findViewById(R.id.status).setVisibility(View.GONE);

            view.setTag(holder);
            return view;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.diag_layout_multipage_faultcode_item, null);
                holder.container = view.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            view.setBackgroundColor(Color.parseColor("#E0E0E0"));
            holder.container.findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
            ((TextView) holder.container.findViewById(R.id.id)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getTitle());
            ((TextView) holder.container.findViewById(R.id.content)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getContext());
            ((TextView) holder.container.findViewById(R.id.status)).setText(arraySystems.get(groupPosition).getSystemFaultCodeBean().get(childPosition).getStatus());

            view.setTag(holder);
            return view;
        }

        /**
         * Fault code rows cannot be selected.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Test plan accordion: group 0 is the title row, group n is plan row n-1, and a row with a
     * non-empty system list has one child holding a nested list of those systems. Clicks on a row
     * are handled by refresh type 13; expansion is driven by the indicator click wired here.
     */
    static public class MultiPageExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Taken once from the plan in the constructor; rows added to the plan later are not
         * counted until a new adapter is built.
         */
        int rows, colums;
        private final Context context;
        private final int width;
        private final LayoutInflater inflater;
        private int selectedItem = -1;
        private final BasicTestPlanBean bean;

        public MultiPageExpandableListAdapter(Context context, int width, BasicTestPlanBean bean) {
            this.context = context;
            this.width = width;
            this.inflater = LayoutInflater.from(context);
            this.bean = bean;

            rows = bean.getArrItem().size();
            colums = bean.getArrTitle().size();
        }

        static public class ViewHolder {
            LinearLayout container;
        }

        @Override
        public int getGroupCount() {
            // Plan rows plus the title row. Example: 4 plan rows give 5 groups.
            return rows + 1;
        }

        /**
         * Zero children for the title row and for rows without systems; otherwise exactly one
         * child, the whole nested system list.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            //有系统状态 且 系统状态不为空，数量=1
            if ((groupPosition == 0) || (bean.getArrItemSys().get(groupPosition - 1).size() == 0)) {
                return 0;
            } else {
                //主ID行 & 系统状态行
                return 1;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (groupPosition == 0) {
                return bean.getArrTitle();
            } else {
                return bean.getArrItem().get(groupPosition - 1);
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (groupPosition == 0) {
                return null;
            } else {
                // The child is the row's full system list, not one system.
                return bean.getArrItemSys().get(groupPosition - 1);
            }
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.diag_layout_multipage_list_item, null);
                holder.container = view.findViewById(R.id.container);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.container.removeAllViews();

            for (int i = 0; i < colums; i++) {
                // Column width is a percent of the total width. Example: scale 40 and width 1000
                // give 400 pixels.
                int w = bean.getArrTitleScale().get(i) * width / 100;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, SmartUtil.dp2px(65f));
                View v = inflater.inflate(R.layout.diag_item_list_with_indicator, null);
                v.setBackgroundResource(R.drawable.diag_selector_mine_bg);
                ImageView indicator = v.findViewById(R.id.indicator);
                TextView id = v.findViewById(R.id.id);
                id.setTextColor(context.getResources().getColor(R.color.black));

                if (groupPosition == 0) {
                    indicator.setVisibility(View.GONE);
                    //标题
                    id.setText(bean.getArrTitle().get(i));
                } else {
                    if (i == 0) {
                        //没有故障码
                        if (bean.getArrItemSys().get(groupPosition - 1).size() == 0) {
                            indicator.setVisibility(View.INVISIBLE);
                        } else {
                            indicator.setVisibility(View.VISIBLE);
                            if (isExpanded) {
                                indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.diag_notexpandable));
                            } else {
                                indicator.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.diag_expandable));
                            }

                            ((LinearLayout) indicator.getParent()).setOnClickListener(clicked -> toggleGroupExpansion(isExpanded, parent, groupPosition, clicked));
                        }
                    } else {
                        indicator.setVisibility(View.GONE);
                    }
                    id.setText(bean.getArrItem().get(groupPosition - 1).get(i));
                }

                holder.container.addView(v, params);
            }

            // Cells are freshly inflated on each call, so only the selected row needs its cells
            // marked activated.
            if (this.selectedItem == groupPosition) {
                for (int i = 0; i < colums; i++) {
                    holder.container.getChildAt(i).setActivated(true);
                }
            }

            view.setTag(holder);
            return view;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            CustomExpandableListView listView = new CustomExpandableListView(context);
            listView.setGroupIndicator(null);
            listView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SecondExpandabaleListAdapter secondExpandabaleListAdapter = new SecondExpandabaleListAdapter(context, bean.getArrItemSys().get(groupPosition - 1));
            listView.setAdapter(secondExpandabaleListAdapter);
            for (int i = 0; i < bean.getArrItemSys().get(groupPosition - 1).size(); i++) {
                listView.expandGroup(i);
            }

            return listView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        /**
         * Casts parent to ExpandableListView, so this adapter must be attached to one.
         */
        static void toggleGroupExpansion(boolean isExpanded, ViewGroup parent, int groupPosition, View view) {
            if (isExpanded) {
                ((ExpandableListView) parent).collapseGroup(groupPosition);
            } else {
                ((ExpandableListView) parent).expandGroup(groupPosition);
            }
        }

        /**
         * Takes a group position, title row included; refresh passes the clicked group position.
         */
        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }
    }

    /**
     * ExpandableListView that measures itself to the full height of its content instead of
     * scrolling, so it can sit inside another list.
     */
    static public class CustomExpandableListView extends ExpandableListView {
        public CustomExpandableListView(Context context) {
            super(context);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        // Measure with an unbounded height so the nested list shows all of its rows
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top
            // two bits store the mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    /**
     * Asks the list's parent not to intercept on every event so the inner list scrolls inside a
     * scrolling page; returning false leaves the event to the list.
     */
    static boolean disallowListParentIntercept(ListView lv, View v, MotionEvent event) {
        lv.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Same as the previous method; used for the drawer's option list in type 13.
     */
    static boolean disallowListViewParentIntercept(ListView lv, View v, MotionEvent event) {
        lv.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Same parent request for the test plan's ExpandableListView.
     */
    static boolean disallowExpandableParentIntercept(ExpandableListView lv, View
            v, MotionEvent event) {
        lv.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * DOWN marks the button as pressed (1). On UP or CANCEL only a push-type button goes back to 0, so any
     * other button keeps 1 after release. Returning false lets normal click handling run.
     */
    static boolean updateButtonPressStatus(BasicPageCompBean bean, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            bean.setBtnClickStatus(1);
        } else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            //判断是推按还是点按
            if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPBUTT_PUSH)>>3) {
                //推按键（回复原始状态）
                bean.setBtnClickStatus(0);
            }
        }

        return false;
    }

    /**
     * Retries only while the loading view shows one of the two failure texts set by message 3.
     * During loading it shows the loading tip and is not clickable, so a click there does nothing.
     */
    public static void retryLoadOnClick(MultiPageBeanRefreshUtil util,TextView textView,Handler handler, BasicPageCompBean bean, View v){
        if( textView.getText().equals(util.mContext.getResources().getString(R.string.diag_web_fail)) || textView.getText().equals(util.mContext.getResources().getString(R.string.diag_common_network_unavailable))){
            util.loadUrl(handler,bean);
        }
    }

    /**
     * Builds the download URL query from the file name, the stored serial number and the current
     * time in seconds, and has SignUtils add the signature. Any exception reaches loadUrl, which
     * only prints it.
     */
    private String getGuardFileUrl(String filename) throws Exception {
        //生成带签名的文件下载地址
        String url = DiagnoseNetDataRequest.Companion.getDownload_dl_files_url();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("filename", filename);
        queryMap.put("serialNo", SPUtils.getInstance().getString("real_serialNo"));

        long timestamp = System.currentTimeMillis() / 1000L;
        queryMap.put("timestamp", String.valueOf(timestamp));
        String signUri = SignUtils.getSignUriNew(url, queryMap);
        return signUri;
    }

    /**
     * Lowers the value by one step, clamped to the minimum, stores it and mirrors it on the seek
     * bar as a percent. Example: min 0, max 200, value 150, step 10 gives 140 and progress 70;
     * with times 10 the text shows 14.0. When max equals min the progress is left as it is.
     */
    static void stepSliderDown(BasicPageCompBean compBean, SeekBar seekBar, TextView textView, View v) {
        int value = compBean.getSliderValue() - compBean.getSliderStep();
        if (value < compBean.getSliderMin()) {
            value = compBean.getSliderMin();
        }
        compBean.setSliderValue(value);

        if (compBean.getSliderMax() - compBean.getSliderMin() != 0) {
            seekBar.setProgress((compBean.getSliderValue() - compBean.getSliderMin()) * 100 / (compBean.getSliderMax() - compBean.getSliderMin()));
        }
        textView.setText(value / (double) compBean.getSliderTimes() + "");
    }

    /**
     * Raises the value by one step, clamped to the maximum, then updates the seek bar percent and
     * text the same way. Example: min 0, max 200, value 195, step 10 gives 200 and progress 100.
     */
    static void stepSliderUp(BasicPageCompBean compBean, SeekBar seekBar, TextView textView, View v) {
        int value = compBean.getSliderValue() + compBean.getSliderStep();
        if (value > compBean.getSliderMax()) {
            value = compBean.getSliderMax();
        }
        compBean.setSliderValue(value);

        if (compBean.getSliderMax() - compBean.getSliderMin() != 0) {
            seekBar.setProgress((compBean.getSliderValue() - compBean.getSliderMin()) * 100 / (compBean.getSliderMax() - compBean.getSliderMin()));
        }
        textView.setText(value / (double) compBean.getSliderTimes() + "");
    }

    /**
     * Creates the shared instance on the first call only.
     */
    public static MultiPageBeanRefreshUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MultiPageBeanRefreshUtil(context);
        }

        return instance;
    }


    /**
     * Pixel height the text would take when wrapped at the given width with the view's paint, no
     * extra line spacing and font padding included; 0 for null or empty text.
     */
    public static int getTextViewHeight(TextView tv, String text, int width) {
        int height = 0;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        TextPaint tp = tv.getPaint();
        StaticLayout sl = new StaticLayout(text, tp, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        height = sl.getHeight();
        return height;
    }

    /**
     * Style flags are applied exactly as in the adapter's private version, except that red uses a
     * fixed custom color instead of Color.RED.
     */
    public static void setContentAndAttr(Context context, TextView tv, String text, int attr) {
        tv.setText(text);
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_BOLD)) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_UNDL) >> 1) {
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_ITAL) >> 2) {
            tv.setTypeface(null, 1 == (attr & BasicPageCompBean.STDD_COMPFONT_BOLD)
                    ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_CENT) >> 3) {
            tv.setGravity(Gravity.CENTER);
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_LEFT) >> 4) {
            tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_RED) >> 5) {
            tv.setTextColor(Color.parseColor("#da251d"));
        }
        if (1 == (attr & BasicPageCompBean.STDD_COMPFONT_BLUE) >> 6) {
            tv.setTextColor(Color.BLUE);
        }
    }

    public Object getJavescriptHandleObject() {
        return javescriptHandleObject;
    }

    @SuppressLint({"JavascriptInterface", "InflateParams", "ClickableViewAccessibility", "SetTextI18n", "SetJavaScriptEnabled"})
    public View refresh(BasicPageCompBean bean, int width, int height,
                        ArrayList<Integer> arrChildIDAll, HashMap<Integer, BasicPageCompBean> mapCompID) {

        switch (bean.getCompType()) {
            case 1:  //组合控件
            {
                // Type 1 draws a process flow and builds a new layout on every call, one node for
                // each child id whose component is also type 1.
                bean.compView = new LinearLayout(mContext);
                LinearLayout.LayoutParams weight1;
                //分布方向
                if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                    //竖
                    ((LinearLayout) bean.compView).setOrientation(LinearLayout.VERTICAL);
                    weight1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    //横
                    ((LinearLayout) bean.compView).setOrientation(LinearLayout.HORIZONTAL);
                    weight1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                }
                // The same LayoutParams object is passed for every node, so each node gets weight
                // 1 and the space is split evenly.
                weight1.weight = 1;

                //先计算该组合控件下所有的快节点数量，进行均分
                ArrayList<Integer> arrNodeIDAll = new ArrayList<>();

                //计算快节点数，并添加到列表
                for (int i = 0; i < arrChildIDAll.size(); i++) {
                    BasicPageCompBean tmpChildPageBean = mapCompID.get(arrChildIDAll.get(i));
                    if (tmpChildPageBean != null && (tmpChildPageBean.getCompType() == 1)) {
                        arrNodeIDAll.add(arrChildIDAll.get(i));
                    }
                }

                //根据快节点数，对控件均分
                int nodeSize = arrNodeIDAll.size();
                for (int i = 0; i < nodeSize; i++) {
                    BasicPageCompBean pageBean = mapCompID.get(arrNodeIDAll.get(i));
                    if (pageBean != null) {
                        // First node is STRONGER, last is WEAKER, the rest NONE. A single node is
                        // STRONGER because index 0 is tested first.
                        int pos = ProcessNodeView.NONE;
                        if (i == 0) {
                            pos = ProcessNodeView.STRONGER;
                        } else if (i == nodeSize - 1) {
                            pos = ProcessNodeView.WEAKER;
                        }

                        int color;
                        int style;
                        // Disabled is tested before enabled, so a node with both flags uses style
                        // 8; enabled alone uses style 16 with the same color; any other node uses
                        // style 8 with the second color.
                        if (1 == (pageBean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) >> 1) {
                            color = Color.parseColor("#ff1eaf55");
                            style = 8;
                        } else if (1 == (pageBean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_ENABLE)) {
                            color = Color.parseColor("#ff1eaf55");
                            style = 16;
                        } else {
                            color = Color.parseColor("#ffb5b5b5");
                            style = 8;
                        }

                        //分布方向
                        RelativeLayout tmpLayout;
                        int dir;
                        // Vertical nodes use the layout named horizontal and fix the width to the
                        // given width; horizontal nodes use the layout named vertical and fix the
                        // height to the given height.
                        if (1 == (pageBean.getCompAttributes() & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                            //竖
                            dir = ProcessNodeView.VERTICAL;
                            tmpLayout = (RelativeLayout) inflater.inflate(R.layout.diag_layout_multipage_proc_node_horizontal, null);
                            weight1.width = width;
                        } else {
                            //横
                            dir = ProcessNodeView.HORIZONTAL;
                            tmpLayout = (RelativeLayout) inflater.inflate(R.layout.diag_layout_multipage_proc_node_vertical, null);
                            weight1.height = height;
                        }
                        ((ProcessNodeView) tmpLayout.findViewById(R.id.node)).setParams(pos, style, color, dir);

                        TextView tv = tmpLayout.findViewById(R.id.content);
                        setContentAndAttr(mContext, tv, pageBean.getContent(), pageBean.getTextAttributes());

                        ((LinearLayout) bean.compView).addView(tmpLayout, weight1);
                    }
                }
                break;
            }
            case 2:  //文本显示
            {
                // Type 2 static text: scrolls inside its own box when long, with the touch handler
                // keeping the parent from stealing the drag.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_static, null);
                }
                //如果文本过长，可滑动显示
                ((TextView) bean.compView.findViewById(R.id.content)).setMovementMethod(new ScrollingMovementMethod());
                bean.compView.findViewById(R.id.content).setOnTouchListener((v, event) -> disallowParentInterceptOnTouch(v, event));
                //设置文字内容与属性
                setContentAndAttr(mContext, bean.compView.findViewById(R.id.content), bean.getContent(), bean.getTextAttributes());
                break;
            }
            case 3:   //控件按键
            {
                // Type 3 button: disabled only when every bit of the disable flag is set. The
                // touch listener records press status in the bean.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_btn, null);
                }
                Button btn = bean.compView.findViewById(R.id.content);

                //若为禁用状态则按键置灰
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }

                //设置对应的内容与属性
                setContentAndAttr(mContext, bean.compView.findViewById(R.id.content), bean.getContent(), bean.getTextAttributes());

                btn.setOnTouchListener((v, event) -> updateButtonPressStatus(bean, v, event));

                break;
            }
            case 4:     //输入框
            {
                // Type 4 input box. Decimal keys force number input; hex and VIN keys store the
                // key type in the tag so the shared focus listener can tell them apart; any other
                // key type leaves the input type unchanged.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_input, null);
                }
                //设置标题
                TextView tv = bean.compView.findViewById(R.id.title);
                tv.setText(bean.getTitle());

                //设置输入框内容及属性
                EditText et = bean.compView.findViewById(R.id.content);
                setContentAndAttr(mContext, et, bean.getContent(), bean.getTextAttributes());

                //键盘限制
                if(bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_DEC){
                    //只允许输入数字
                    et.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                else if(bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_HEX || bean.getKeyAttributes() == BasicPageCompBean.STDD_COMPKEY_VIN){
                    et.setTag(bean.getKeyAttributes());
                    et.setOnFocusChangeListener(editFocusChangeListener);
                }

                //监听输入变化
                et.addTextChangedListener(new MyTextWatcher(bean));
                break;
            }
            case 5:      //可编辑下拉框
            {
                // Type 5 combo: typing is turned off (no key listener, not focusable), so the text
                // changes only through InputDropdownEditText's list and the watcher copies each
                // choice into the bean. A disabled combo is only greyed and stays enabled.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_comb, null);
                }

                //设置标题
                TextView tv = bean.compView.findViewById(R.id.title);
                tv.setText(bean.getTitle());

                //设置类容及属性
                setContentAndAttr(mContext, bean.compView.findViewById(R.id.content), bean.getContent(), bean.getTextAttributes());

                //设置combo列表
                InputDropdownEditText comb = bean.compView.findViewById(R.id.content);
                comb.setList(bean.getArrCombInput());

                //设置是否呈现disable
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    //设置为灰色
                    comb.setBackgroundColor(0xFF9D9D9D);
                }

                comb.setEnabled(true);
                comb.setFocusableInTouchMode(false);
                comb.setKeyListener(null);
                comb.setClickable(false);
                comb.setFocusable(false);

                comb.setMovementMethod(ScrollingMovementMethod.getInstance());
                comb.addTextChangedListener(new MyTextWatcher(bean));
                break;
            }
            case 6:    //数位呈现条
            {
                // Type 6 slider: the seek bar shows the value as a percent of the min to max
                // range, and the text shows the value divided by the slider times.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_slip, null);
                }

                //获取显示区域
                TextView tv = bean.compView.findViewById(R.id.title);

                //设置seekBar
                SeekBar seekBar = bean.compView.findViewById(R.id.seek_bar);
                ImageView del = bean.compView.findViewById(R.id.del);
                del.setOnClickListener(v -> stepSliderDown(bean, seekBar, tv, v));
                ImageView add = bean.compView.findViewById(R.id.add);
                add.setOnClickListener(v -> stepSliderUp(bean, seekBar, tv, v));

                if (bean.getSliderMax() - bean.getSliderMin() != 0) {
                    seekBar.setProgress((bean.getSliderValue() - bean.getSliderMin()) * 100 / (bean.getSliderMax() - bean.getSliderMin()));
                } else {
                    seekBar.setProgress(0);
                }
                tv.setText(bean.getSliderValue() / (double) bean.getSliderTimes() + "");

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Changes made in code, such as those from the step buttons, are ignored,
                        // so they do not replace the stepped value with one rounded back from the
                        // percent. Example for user drags: min 0, max 200, progress 35 gives 70.
                        if (!fromUser) {
                            return;
                        }
                        int min = bean.getSliderMin();
                        int max = bean.getSliderMax();
                        int calRet = (max - min) * progress / 100 + min;
                        bean.setSliderValue(calRet);
                        tv.setText(calRet / (double) bean.getSliderTimes() + "");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                break;
            }
            case 7:   //表格列表
            {
                //Excel式表格呈现内容
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_list, null);
                }

                ListView listView = bean.compView.findViewById(R.id.list);
                if (listView.getAdapter() == null) {
                    ScaleListViewAdapter adapter = new ScaleListViewAdapter(mContext, width, bean);
                    listView.setAdapter(adapter);

                    listView.setOnTouchListener((v, event) -> disallowListParentIntercept(listView, v, event));

                    // Selecting the title row is ignored by setCurrentSelectedItem, so it never
                    // highlights.
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        adapter.setCurrentSelectedItem(position);
                        adapter.notifyDataSetChanged();
                    });
                } else {
                    ((ScaleListViewAdapter) listView.getAdapter()).notifyDataSetChanged();
                }
                break;
            }
            case 8:     //单选复选框
            {
                // Type 8 checkbox. The listener is set before the initial check, so the default
                // check is written into the bean too. The first refresh applies the default
                // selected flag and marks the state as initialised; later refreshes restore the
                // saved state.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_checkbox, null);
                }

                //设置标题
                TextView tv = bean.compView.findViewById(R.id.title);
                //设置类容及属性
                setContentAndAttr(mContext, tv, bean.getTitle(), bean.getTextAttributes());

                //设置CheckBox
                CheckBox checkBox = bean.compView.findViewById(R.id.checkbox);

                //设置是否呈现disable
                if ((bean.getCompAttributes() & BasicPageCompBean.STDD_COMPATTR_DISABL) == BasicPageCompBean.STDD_COMPATTR_DISABL) {
                    //设置状态为不可用
                    checkBox.setEnabled(false);
                }
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setCombChecked(isChecked));

                if (bean.getIfCombCheckInit()) {
                    checkBox.setChecked(bean.isCombChecked());
                } else {
                    bean.setIfCombCheckInit(true);
                    if (1 == (bean.getCompAttributes() & BasicPageCompBean.STDD_COMPCHK_SEL) >> 6) {
                        checkBox.setChecked(true);
                    }
                }
                break;
            }
            case 9:   //图片
            {
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_pic, null);
                }

                // decodeFile returns null when the path cannot be decoded, which clears the image.
                Bitmap bm = BitmapFactory.decodeFile(bean.getContent());
                ImageView iv = bean.compView.findViewById(R.id.content);
                iv.setImageBitmap(bm);
                break;
            }
            case 10:    //Web网页
            {
                // Type 10 web page. Underline or italic flags mean the content is a file name
                // fetched from the server through a signed URL; otherwise it is a local file path
                // or inline HTML.
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_html, null);
                }
                WebView webview = bean.compView.findViewById(R.id.webview);
                TextView loadingView = bean.compView.findViewById(R.id.loading_html);

                // Text is drawn at 150 percent.
                webview.getSettings().setTextZoom(150);
                webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webview.getSettings().setAllowFileAccessFromFileURLs(false);
                webview.getSettings().setAllowFileAccess(true);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.addJavascriptInterface(javescriptHandleObject, "Yuanzheng");
                webview.clearFormData();

                //若有粗体，则支持缩放
                if (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_BOLD)) {
                    // 设置内置的缩放控件 若为false 则该WebView不可缩放
                    webview.getSettings().setBuiltInZoomControls(true);
                    // 隐藏原生的缩放控件
                    webview.getSettings().setDisplayZoomControls(false);
                }

                //若有下划线或斜体，则加载网络文件
                if ((1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_UNDL) >> 1) ||
                        (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPFONT_ITAL) >> 2)) {
                    // Bound to the calling thread's looper so messages run there. Codes: 0 loads
                    // the URL in obj, 1 shows the loading tip, 2 shows the page, 3 shows a failure
                    // text chosen by connectivity and makes it clickable for retry.
                    Handler handler = new Handler(Looper.myLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case 0:
                                    //调用成功
                                    webview.loadUrl((String) msg.obj);
                                    break;
                                case 1:
                                    webview.setVisibility(View.GONE);
                                    loadingView.setText(R.string.diag_common_loading_tips);
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingView.setClickable(false);
                                    break;
                                case 2:
                                    webview.setVisibility(View.VISIBLE);
                                    loadingView.setVisibility(View.GONE);
                                    loadingView.setClickable(false);
                                    break;
                                case 3:
                                    webview.setVisibility(View.GONE);
                                    if(!CommonUtils.isNetworkConnected(mContext)){
                                        loadingView.setText(R.string.diag_common_network_unavailable);
                                    }
                                    else{
                                        loadingView.setText(R.string.diag_web_fail);
                                    }
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingView.setClickable(true);
                                    break;

                            }
                        }
                    };

                    // A click on the failure text runs loadUrl again through retryLoadOnClick.
                    loadingView.setOnClickListener(v -> retryLoadOnClick(this, loadingView, handler, bean, v));

                    // Turns page events into handler messages: start sends 1, finish sends 2, and
                    // every error callback sends 3.
                    webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            //结束
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            //正在加载

                            handler.obtainMessage(1).sendToTarget();
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            //加载失败
                            handler.obtainMessage(3).sendToTarget();
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
                            // The default handling cancels the load, then message 3 shows the
                            // failure text.
                            super.onReceivedSslError(view, sslErrorHandler, error);
                            //加载失败
                            handler.obtainMessage(3).sendToTarget();
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            //加载失败
                            handler.obtainMessage(3).sendToTarget();
                        }
                    });

                    // Starts the first remote load; the page appears once message 0 arrives.
                    loadUrl(handler, bean);

                } else {
                    //若是文件（本地路径）
                    if (1 == (bean.getTextAttributes() & BasicPageCompBean.STDD_COMPHTML_FILE) >> 7) {
                        webview.loadUrl("file://" + bean.getContent());
                    } else {
                        // Inline HTML gets a UTF-8 meta header and is saved to a temp file so it
                        // loads from a file URL; if saving fails it is loaded directly as data
                        // with no base URL.
                        String strHtml = "<head><meta charset=\"utf-8\"></head>" + bean.getContent();

                        //保存到文件，然后读取本地路径下的文件
                        String rename = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis())) + ".html";
                        String savePath = DiagPathKt.getDtcTempPath(DiagPathKt.getProjectPath(0), "multi", false) + rename;

                        boolean bSaved = FileUtils.INSTANCE.saveFile(strHtml, savePath);
                        if (bSaved) {
                            webview.loadUrl("file://" + savePath);
                        } else {
                            webview.loadDataWithBaseURL(null, strHtml, "text/html", "utf-8", null);
                        }
                    }
                }

                break;
            }
            case 11:   //多级树形目录
                // Type 11 tree: built only when the parent-to-child map has root key 0; otherwise
                // compView stays as it was. A new tree is built and its view cached on every call.
                if (bean.getMapFather2Child().size() > 0) {
                    if (bean.getMapFather2Child().containsKey(0)) {
                        MultiTreesUtil treesUtil = new MultiTreesUtil();
                        treesUtil.init(mContext, bean);
                        treesUtil.refresh();
                        bean.compView = treesUtil.getView();
                    }
                }
                break;
            case 12:    //进度条
            {
                // Type 12 progress bar: the vertical flag selects the round bar; otherwise a line
                // bar with a fixed 0 to 100 range and no labels is used.
                int combAttr = bean.getCompAttributes();
                if (1 == (combAttr & BasicPageCompBean.STDD_COMPCOMB_VER) >> 5) {
                    //进度条（圆圈)
                    if (bean.compView == null) {
                        bean.compView = inflater.inflate(R.layout.diag_layout_multipage_progressbar_round, null);
                    }

                    TextView tv = bean.compView.findViewById(R.id.content);
                    setContentAndAttr(mContext, tv, bean.getContent(), bean.getTextAttributes());
                    getTextViewHeight(tv, bean.getContent(), width);

                    ProgressBar pb = bean.compView.findViewById(R.id.round_progress);
                    pb.setProgress(bean.getValueProgressBar());
                } else {
                    //进度条（直线)
                    if (bean.compView == null) {
                        bean.compView = inflater.inflate(R.layout.diag_layout_multipage_progressbar_line, null);
                    }

                    ProgressbarGraduation pg = bean.compView.findViewById(R.id.progressbar);
                    pg.setProgressMax(100f);
                    pg.setProgressMin(0f);
                    pg.setLabelCount(0);
                    pg.setLabelTextSize(26f);
                    pg.setProgress(bean.getValueProgressBar());
                    pg.setTextIsDisplayable(true);

                    TextView tv = bean.compView.findViewById(R.id.content);
                    setContentAndAttr(mContext, tv, bean.getContent(), bean.getTextAttributes());
                }

                break;
            }
            case 13:   //测试计划手风琴
                // Type 13 test plan accordion, skipped when the bean has no plan. A new adapter is
                // attached on every refresh, and the inflated root must be a DrawerLayout since
                // compView is cast to one.
                if (bean.getTestPlanBean() == null){
                    break;
                }
                if (bean.compView == null) {
                    bean.compView = inflater.inflate(R.layout.diag_layout_multipage_cplan, null);
                }

                //使用ExpandableListView显示
                MultiPageExpandableListAdapter adapter = new MultiPageExpandableListAdapter(mContext, width, bean.getTestPlanBean());
                ExpandableListView listView = bean.compView.findViewById(R.id.list);

                ListView rightListView = bean.compView.findViewById(R.id.option_list);
                // One scale entry of 100 makes the drawer list a single column spanning the width
                // given to its adapter.
                ArrayList titles = new ArrayList<String>();
                titles.add(100);

                DrawerLayout mDrawerLayout = (DrawerLayout) bean.compView;
                mDrawerLayout.setScrimColor(0x33000000);

                listView.setAdapter(adapter);

                listView.setOnTouchListener((v, event) -> disallowExpandableParentIntercept(listView, v, event));

                // Clicking the title row falls through to default handling. Any other row becomes
                // the plan's current selection (zero-based), opens the drawer, lists that row's
                // button titles as one-column rows and highlights the row. Returning true consumes
                // the click, so rows expand only through the indicator.
                listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                    if (groupPosition == 0) {
                        return false;
                    } else {
                        //设置激活行
                        bean.getTestPlanBean().setCurrentTestPlanSelectItem(groupPosition - 1);
                        mDrawerLayout.openDrawer(GravityCompat.END);
                        int size = bean.getTestPlanBean().getArrItemBtn().get(groupPosition - 1).size();
                        ArrayList<ArrayList<String>> data = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            String item = bean.getTestPlanBean().getArrItemBtn().get(groupPosition - 1).get(i).getTitle();
                            ArrayList<String> texts = new ArrayList<>();
                            texts.add(item);
                            data.add(texts);
                        }
                        adapter.setSelectedItem(groupPosition);
                        adapter.notifyDataSetChanged();

                        // The drawer list gets a fixed width of 200 dp.
                        ScaleListViewAdapter a2 = new ScaleListViewAdapter(mContext, SmartUtil.dp2px(200f), 1, titles);
                        rightListView.setAdapter(a2);
                        a2.setData(data);
                        a2.notifyDataSetChanged();

                        return true;
                    }
                });

                // Picking a drawer entry closes the drawer and stores the chosen button's command,
                // parsed as an integer, as the result serial number. A non-numeric command makes
                // parseInt throw NumberFormatException.
                rightListView.setOnItemClickListener((parent, view1, position, id) -> {
                    mDrawerLayout.closeDrawer(GravityCompat.END);

                    bean.setTestPlanRetDiagBtnSN(Integer.parseInt((bean.getTestPlanBean().getArrItemBtn().get(bean.getTestPlanBean().getCurrentTestPlanSelectItem()).get(position)).getCommand()));
                });

                rightListView.setOnTouchListener((v, event) -> disallowListViewParentIntercept(rightListView, v, event));

                break;
            default:
                break;
        }

        return bean.compView;

    }

    /**
     * Logged in with a network connection: builds the signed URL and sends message 0. Logged in
     * but offline: sends 3. Not logged in: asks for login, then sends the URL on success or 3 on
     * failure. If URL building throws, the exception is only printed and no message is sent.
     */
    private void loadUrl(Handler handler, BasicPageCompBean bean) {
        String loginState = SPUtils.getInstance().getString("login_state");
        if ("1".equals(loginState)) {
            if (NetworkUtils.isConnected()) {
                try {
                    String uri = getGuardFileUrl(bean.getContent());
                    Message message = new Message();
                    message.what = 0;
                    message.obj = uri;
                    handler.sendMessage(message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                handler.obtainMessage(3).sendToTarget();
            }
        } else {
            DiagnoseCreate.INSTANCE.reqLoginDialogInDiagnosing(new IReLoginResultCallback() {
                @Override
                public void loginSuccess(Object obj) {
                    try {
                        String uri = getGuardFileUrl(bean.getContent());
                        Message message = new Message();
                        message.what = 0;
                        message.obj = uri;
                        handler.sendMessage(message);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void loginFailure(Object obj) {
                    handler.obtainMessage(3).sendToTarget();
                }
            });
        }
    }

    /**
     * Must be set before refresh builds type 4 inputs, because refresh reads the field at that
     * time.
     */
    public void setEditFocusChangeListener(View.OnFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    /**
     * Must be set before refresh builds a type 10 web view, because the object is registered while
     * the view is set up.
     */
    public void setJavescriptHandleObject(Object javescriptHandleObject) {
        this.javescriptHandleObject = javescriptHandleObject;
    }
}
