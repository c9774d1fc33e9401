/*
 * Shows a list of strings as a drop-down picker in a focusable PopupWindow anchored to a view.
 * Each constructor inflates a layout, finds its ListView and wires item clicks so the caller's
 * item listener runs first and the window then closes. Each show variant puts a new ArrayAdapter
 * on that shared ListView and sizes it from defaultWidth and defaultHeight, with some variants
 * recomputing and keeping the height. Each then opens the window above the anchor when too little
 * screen room is left below it, and otherwise below it. Show variants replace the window's dismiss
 * listener, but every replacement still ends by calling mOnDismissListener.
 */
package com.evtavo.diagnosebase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evtavo.tt.diagnosebases.R;

import java.util.List;

public class SpinnerPopupWindow {
    /**
     * Focus listener that show(View, List) registers on the anchor's view tree. It is set back to
     * null once removed, so whichever of focus change or dismiss comes first does the single
     * removal.
     */
    ViewTreeObserver.OnGlobalFocusChangeListener listener = null;

    private Context mContext;
    private ListView listview;
    private PopupWindow.OnDismissListener mOnDismissListener = null;
    private PopupWindow popupWindow;
    private AdapterView.OnItemClickListener onItemClickListener = null;
    /**
     * Sizes in pixels, passed straight to LinearLayout.LayoutParams. show(View, List) and the
     * mode-based show overwrite defaultHeight and keep it, so a later show_For_diagnose call uses
     * whatever height was computed last.
     */
    private int defaultHeight = 200;
    private int defaultWidth = 200;
    /**
     * Read only by the mode-based show, as part of the y offset of its input-style drop-down.
     */
    private int textviewHeight = 40;


    /**
     * The inflated layout must contain a ListView with id listview, because it is used without a
     * null check.
     */
    public SpinnerPopupWindow(Context contexts) {
        LogUtils.dTag("Dialog-SpinnerPopupWindow", "构造");
        mContext = contexts;
        View view = LayoutInflater.from(contexts).inflate(R.layout.diag_layout_dialog_spinner, null);
        // The final true makes the window focusable from creation, so it takes key events such as
        // back.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        listview = (ListView) view.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
                // Runs after the caller's listener, so the selection is handled before the popup
                // closes and the dismiss callback fires.
                dismissPopupWindow();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击 "返回Back" 也能使其消失并且不影响背景效果
        popupWindow.setBackgroundDrawable(new BitmapDrawable(contexts.getResources(), (Bitmap) null));
        // This first dismiss listener only forwards to mOnDismissListener; each show variant
        // replaces it with its own.
        popupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    /**
     * If the window is not showing, mOnDismissListener is still called directly, so callers get a
     * dismiss callback even when nothing was open. If it is showing, dismiss() reaches
     * mOnDismissListener through the window's dismiss listener instead.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }

    }

    /**
     * Returns the stored or last computed height, not a measured one.
     */
    public int getListViewHeigth() {
        return defaultHeight;
    }

    public int getListViewWidth() {
        return defaultWidth;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public boolean isShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void setListViewHeigth(int heigth) {
        defaultHeight = heigth;
    }

    public void setListViewWidth(int with) {
        defaultWidth = with;
    }

    /**
     * 设置dismiss事件
     *
     * @param onDismissListener
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * 设置列表项点击事件
     *
     * @param clickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    /**
     * Acts only on true: fade duration 0 with fading disabled keeps the scrollbar always drawn.
     * Passing false leaves any earlier setting in place.
     */
    public void setShowScrollBar(boolean showScrollBar) {
        if (showScrollBar) {
            if (listview != null) {
                listview.setScrollBarFadeDuration(0);
                listview.setScrollbarFadingEnabled(false);
            }
        }
    }

    public void setTextViewHeight(int value) {
        textviewHeight = value;
    }

    /**
     * 在v位置弹出ListView
     *
     * @param v
     * @param list
     */
    public void show(View v, List<String> list) {
        // A null anchor or list returns before anything is registered or shown.
        if (v == null || list == null) {
            return;
        }
        // Any focus change in the anchor's window closes the popup, and the listener then
        // unregisters itself.
        listener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                dismissPopupWindow();
                if (listener != null) {
                    v.getViewTreeObserver().removeOnGlobalFocusChangeListener(listener);
                    listener = null;
                }
            }
        };
        v.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
        // Removing the focus listener on dismiss as well stops it from outliving the popup,
        // whichever way the popup was closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    v.getViewTreeObserver().removeOnGlobalFocusChangeListener(listener);
                    listener = null;
                }


                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.diag_item_simple_spinner, list));
        ListAdapter adapter = listview.getAdapter();

        //最多显示3个
        if (adapter != null && adapter.getCount() > 0) {
            // Only the first row is measured, and its height is used for every row. A measure spec
            // of 0 means unspecified, so the row takes its natural height.
            View listItem = adapter.getView(0, null, listview);
            listItem.measure(0, 0);
            //获取单个板块的高度
            int tvh = listItem.getMeasuredHeight();
            if (tvh > 0) {
                // Adds one pixel per gap between visible rows. With 40 px rows, 2 items give
                // 40*2+1 = 81 and 5 items give 40*3+2 = 122. An empty list or a zero row height
                // leaves defaultHeight unchanged.
                if (list.size() < 3 && list.size() > 0) {
                    defaultHeight = tvh * list.size() + (list.size() - 1);
                } else if (list.size() >= 3) {
                    defaultHeight = tvh * 3 + 2;
                }
            }
        }

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
        listview.setLayoutParams(params);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int y = location[1];
        int margin = 50;
        // With a 1920 px screen, y 1800 and height 122, the room below is 120, which is less than
        // 172. The list is then placed with Gravity.TOP at y 1800-122 = 1678, so its bottom meets
        // the anchor's top.
        if (screenHeight - y < defaultHeight + margin) {
            popupWindow.showAtLocation(v, Gravity.TOP, 0, y - defaultHeight);
        } else {
            popupWindow.showAsDropDown(v);
        }

    }

    /**
     * 在v位置弹出ListView
     *
     * @param v
     * @param list
     */
    public void show2(View v, List<String> list, int gravity, int resId) {
        // Uses the caller's row layout resId and a WRAP_CONTENT height, so the list grows with its
        // rows. It always drops down below the anchor, with no room check.
        if (v == null || list == null) {
            return;
        }
        listview.setAdapter(new ArrayAdapter<String>(mContext, resId, list));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });


        ListAdapter adapter = listview.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            View listItem = adapter.getView(0, null, listview);
            listItem.measure(0, 0);
        }

        // Only the width comes from defaultWidth here; the stored defaultHeight is neither read
        // nor changed.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        listview.setLayoutParams(params);
        popupWindow.showAsDropDown(v);
    }


    /**
     * 在v位置弹出ListView
     *
     * @param v
     * @param list
     */
    public void show_For_diagnose(View v, List<String> list, int gravity) {
        // Uses the stored defaultHeight without recomputing it.
        if (v == null || list == null) {
            return;
        }
        listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.diag_item_simple_spinner, list));

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
        listview.setLayoutParams(params);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int y = location[1];
        int margin = 10;
        int viewheight = v.getMeasuredHeight();
        // The room test also counts the anchor's measured height and a 10 px margin. Example:
        // screen 1920, y 1700, anchor 60 and height 200 give 220 < 270, so the list opens at the
        // anchor's x with y 1500, using the caller's gravity.
        if (screenHeight - y < defaultHeight + viewheight + margin) {
            popupWindow.showAtLocation(v, gravity, location[0], y - defaultHeight);
        } else {
            popupWindow.showAsDropDown(v);
        }
    }


    /**
     * 在v位置弹出ListView
     *
     * @param v
     * @param list
     */
    public void show_For_diagnose_SubItem(View v, List<String> list, int gravity) {
        // Same room test as show_For_diagnose, but when the list fits it is also placed with
        // showAtLocation, at the anchor's bottom (y plus getHeight), so the caller's gravity
        // applies in both cases.
        if (v == null || list == null) {
            return;
        }
        listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.diag_item_simple_spinner, list));

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(defaultWidth, defaultHeight);
        listview.setLayoutParams(params);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int y = location[1];
        int margin = 10;
        int viewheight = v.getMeasuredHeight();
        if (screenHeight - y < defaultHeight + viewheight + margin) {
            popupWindow.showAtLocation(v, gravity, location[0], y - defaultHeight);
        } else {
            popupWindow.showAtLocation(v, gravity, location[0], y + v.getHeight());
        }


    }

    /**
     * Same wiring as the other constructor but with the caller's layout. That layout must still
     * hold a ListView with id listview, or the listener call below fails on null.
     */
    public SpinnerPopupWindow(Context contexts, int layoutId) {
        mContext = contexts;
        View view = LayoutInflater.from(contexts).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        listview = (ListView) view.findViewById(R.id.listview);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
                dismissPopupWindow();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击 "返回Back" 也能使其消失并且不影响背景效果
        popupWindow.setBackgroundDrawable(new BitmapDrawable(contexts.getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    /**
     * Shorthand for mode 0.
     */
    public void show(View v, List<String> list, int gravity, boolean... isInputV) {
        show(v, list, gravity, 0, isInputV);
    }

    /**
     * @param v
     * @param list
     * @param gravity
     * @param mode    list的布局模式，0 或 1
     * @param isInputV
     */
    public void show(View v, List<String> list, int gravity, int mode, boolean... isInputV) {
        if (v == null || list == null) {
            return;
        }
        // Modes 0 and 1 install the same row layout. Any other mode keeps the previous adapter, or
        // none, and the sizing below then works on that.
        if (mode == 0) {
            listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.diag_item_simple_spinner, list));
        } else if (mode == 1) {
            listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.diag_item_simple_spinner, list));
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        int maxWidth = 0;
        int y_offset = 0;
        int margin = 0;
        View last = null;
        ListAdapter adapter = listview.getAdapter();
        if (adapter != null) {
            // Measures every row at its natural size to find the widest one. last ends as the
            // final row and stays null only when there are no rows.
            for (int i = 0; i < adapter.getCount(); i++) {
                last = adapter.getView(i, null, listview);
                last.measure(0, 0);
                if (last.getMeasuredWidth() > maxWidth) {
                    maxWidth = last.getMeasuredWidth();
                }
            }

            // Height here comes from a fixed 35 px row, not from measuring: 1 item gives 35, 2
            // give 71, 3 or more give 107, and an empty list keeps 70. With no adapter, y_offset
            // and margin stay 0 and defaultHeight keeps its old value.
            y_offset = 70;
            defaultHeight = 70;
            margin = 35;
            if (list.size() < 3 && list.size() > 0) {
                defaultHeight = (35 * list.size()) + (list.size() - 1);
            } else if (list.size() >= 3) {
                defaultHeight = (35 * 3) + 2;
            }
        }

        int popupWidth = defaultWidth;
        if (isInputV != null && isInputV.length > 0) {
            // The 40 px is added for this call only; the stored width stays as set.
            popupWidth += 40;
        }

        // An empty list uses popupWidth. A non-empty list uses the widest row only while
        // popupWidth is still 200. Otherwise popupWidth is used.
        if (last == null) {
            maxWidth = popupWidth;
        } else if (popupWidth != 200) {
            maxWidth = popupWidth;
        }

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(maxWidth, defaultHeight);
        listview.setLayoutParams(params);
        // Only the untouched 200 px width turns off the vertical and fast scroll bars; any other
        // width leaves them as they were.
        if (popupWidth == 200) {
            listview.setVerticalScrollBarEnabled(false);
            listview.setFastScrollEnabled(false);
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // An anchor reporting screen position (0,0) returns without showing, but the adapter and
        // layout params above have already been replaced.
        if (location[0] == 0 && location[1] == 0) {
            return;
        }

        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        // For example, with a 1920 px screen, y 1800 and height 107, the space is 1920-1800-35 =
        // 85, which is less than 107, so the list opens with its bottom at the anchor's top.
        if (screenHeight - location[1] - margin < defaultHeight) {
            popupWindow.showAtLocation(v, gravity, location[0], location[1] - defaultHeight);
        } else if (isInputV != null && isInputV.length > 0) {
            // With an adapter and the default textviewHeight of 40, the y offset is -70+40 minus
            // 10 dp. At 3 px per dp that is -60, so the list starts 60 px above the anchor's
            // bottom and 20 px to its left.
            popupWindow.showAsDropDown(v, -20, -y_offset + textviewHeight - ConvertUtils.dp2px(10));
        } else {
            popupWindow.showAsDropDown(v);
        }
    }
}
