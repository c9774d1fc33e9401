/*
 * Routes remote-assistance click commands, given as strings, to whichever UI listeners are
 * registered, and relays page-scroll positions. onClick tests the string against a fixed sequence
 * of tokens and calls the first matching listener that is set. Item-click tokens carry a numeric
 * position appended after the token. Each listener slot holds one listener, replaced by its setter
 * and cleared by its remover where one exists.
 */
package com.renvenix.remotediag;

/**
 * Description：<远程协助，点击事件处理>
 */
public class RemotePerformClick {

    // 数据流点击切换
    public interface OnDataStreamGraphClickListener{
        void OnMultipleClick();
        void OnCombineClick();
        void OnValueClick();
        void onFreeCombineClick();
    }

    // 返回 当前第几页
    public interface OnPageScrollListener{
        void OnScrollPage(int position);
    }

    public interface OnButtonClickListener{
        void OnGraphBtnClick(int position);
        void OnKeyDown();
    }

    public interface OnItemClickListener{
        void onGridGraphItemClick(int position);
    }

    private OnDataStreamGraphClickListener l = null;
    private OnPageScrollListener onScrollListener = null;
    private OnButtonClickListener btnClick = null;
    private OnItemClickListener btnItemClick = null;

    public OnPageScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /**
     * Checks run in order and stop at the first match whose listener is set; if a token matches
     * but its listener is null, control falls through to the later checks, and the call ends
     * silently when nothing handles it. The first four compare the whole string ignoring case,
     * while the rest test containment case-sensitively.
     */
    public void onClick(String btn){
        if(btn.equalsIgnoreCase("graph_vaule")){  // 表格
            if(l!=null){
                l.OnValueClick();
                return;
            }
        }
        if (btn.equalsIgnoreCase("graph_combine")){ // 曲线
            if(l!=null){
                l.OnCombineClick();
                return;
            }
        }
        if(btn.equalsIgnoreCase("graph_multiple")){ // 多数据流
            if(l!=null){
                l.OnMultipleClick();
                return;
            }
        }

        if(btn.equalsIgnoreCase("graph_free_combine")){//自由选择的曲线
            if(l!=null){
                l.onFreeCombineClick();
                return;
            }
        }

        if(btn.contains("graph_item_click")){
            if(btnClick!=null){
                // The position is what remains after removing the token: "graph_item_click3" gives
                // 3, while a non-numeric remainder makes Integer.valueOf throw
                // NumberFormatException.
                String temp = btn.replace("graph_item_click", "");
                int position = Integer.valueOf(temp);
                btnClick.OnGraphBtnClick(position);
                return;
            }
        }

        // Shares the btnClick listener with the graph item click, so setOnBtnClick enables both
        // commands together.
        if(btn.contains("key_down_click")){
            if(btnClick!=null){
                btnClick.OnKeyDown();
                return;
            }
        }

        if(btn.contains("onGridGraphItemClick")){
            if(btnItemClick!=null){
                // Same parsing as above: "onGridGraphItemClick12" gives position 12.
                String temp = btn.replace("onGridGraphItemClick", "");
                int position = Integer.valueOf(temp);
                btnItemClick.onGridGraphItemClick(position);
                return;
            }
        }
    }

    public void onScroll(int position){
        if(onScrollListener!=null){
            onScrollListener.OnScrollPage(position);
        }
    }

    public void removeDataStreamGraphClickListener(){
        this.l = null;
    }
    public void removeOnScrollListener(){
        this.onScrollListener = null;
    }

    public void setOnBtnClick(OnButtonClickListener btnClick){
        this.btnClick = btnClick;
    }

    public void setOnDataStreamGraphClickListener(OnDataStreamGraphClickListener l) {
        this.l = l;
    }
    public void setOnScrollListener(OnPageScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnItemClick(OnItemClickListener btnItemClick){
        this.btnItemClick = btnItemClick;
    }

}
