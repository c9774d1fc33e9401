/*
 * Fields for every kind of component sit side by side in one flat bean; which groups carry data
 * depends on the component, such as slider fields, list columns and rows, tree maps or
 * testPlanBean. Attributes are int bit sets, tested by masking with the class constants.
 * Collections start empty and their getters hand out the live objects, so a caller filling them
 * changes this bean directly. Setters store the given reference without copying.
 */
package com.renvenix.diagnosemodule.bean.MultiPageCompData;

import android.view.View;
import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One component of an engine-drawn multi-page screen: its type (static text, button, input, combo, slider, list,
 * check box, picture, HTML, tree, test plan), attribute bit flags (STDD_COMPATTR_*, STDD_COMPFONT_*, ...), text,
 * slider range and value, list columns and rows, tree nodes and the view built for it (compView).
 */
public class BasicPageCompBean extends BasicBean {
    private int horizontalRadios;
    private int verticalRadios;
    private int horizontalSplitRadios;
    private int verticalSplitRadios;
    /**
     * This group of eight constants uses the distinct bits 0x01 to 0x80, so any mix fits in one
     * byte. For example, 0x05 is ENABLE | CENT, and 0x05 & STDD_COMPATTR_CENT is non-zero.
     */
    public static final int STDD_COMPATTR_ENABLE = 0x01;
    public static final int STDD_COMPATTR_DISABL = 0x02;
    public static final int STDD_COMPATTR_CENT = 0x04;
    public static final int STDD_COMPBUTT_PUSH = 0x08;
    public static final int STDD_COMPCOMB_INPUT = 0x10;
    public static final int STDD_COMPCOMB_VER = 0x20;
    public static final int STDD_COMPCHK_SEL = 0x40;
    public static final int STDD_COMPTEXT_UPPER = 0x80;
    /**
     * STDD_COMPFONT_* reuses the same eight bits, so 0x01 means ENABLE or BOLD depending on which
     * field it is tested against. As text bits, 0x21 is BOLD | RED and 0x30 is LEFT | RED.
     */
    public static final int STDD_COMPFONT_BOLD = 0x01;
    public static final int STDD_COMPFONT_UNDL = 0x02;
    public static final int STDD_COMPFONT_ITAL = 0x04;
    public static final int STDD_COMPFONT_CENT = 0x08;
    public static final int STDD_COMPFONT_LEFT = 0x10;
    public static final int STDD_COMPFONT_RED = 0x20;
    public static final int STDD_COMPFONT_BLUE = 0x40;
    public static final int STDD_COMPHTML_FILE = 0x80;
    /**
     * STDD_COMPKEY_* are sequential values, not bits. VIN (3) equals DEC | HEX (1 | 2), so a key
     * value must be compared whole with == rather than masked.
     */
    public static final int STDD_COMPKEY_DEC = 1;
    public static final int STDD_COMPKEY_HEX = 2;
    public static final int STDD_COMPKEY_VIN = 3;

    /**
     * compSn is the kind of number that BasicPageBean.mapCompSn2Comp uses as its key.
     */
    private int compSn;
    private int compType;
    private int compAttributes;
    private int textAttributes;
    private int keyAttributes;
    private String title;
    private String content;
    /**
     * sliderMin, sliderMax, sliderStep and sliderValue are stored as given. Nothing here keeps
     * sliderValue between sliderMin and sliderMax.
     */
    private int sliderMin;
    private int sliderMax;
    private int sliderStep;
    /**
     * sliderTimes is the only int here with a non-zero start value (1); every other int reads 0
     * until set.
     */
    private int sliderTimes = 1;
    private int sliderValue;
    private int valueProgressBar;
    /**
     * combChecked and ifCombCheckInit are independent flags, both false at first; setting one
     * leaves the other unchanged.
     */
    private boolean combChecked;
    private boolean ifCombCheckInit;
    private int btnClickStatus;
    private int testPlanRetDiagBtnSN;
    private ArrayList<String> arrCombInput = new ArrayList<>();
    /**
     * columsForList is a separate count that is not derived from arrTitleForList. The two only
     * agree if whoever fills the bean sets both.
     */
    private int columsForList;
    private ArrayList<String> arrTitleForList = new ArrayList<>();
    /**
     * arrTitleScaleForList is kept as its own list, and nothing here ties its size to
     * arrTitleForList.
     */
    private ArrayList<Integer> arrTitleScaleForList = new ArrayList<>();
    /**
     * itemContent is a list of rows, each a list of strings. itemTextAtt has the same nested shape
     * with Integers, and no code here keeps the two the same size.
     */
    private ArrayList<ArrayList<String>> itemContent = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> itemTextAtt = new ArrayList<>();
    /**
     * Tree shape and node data live in two maps: mapFather2Child maps an Integer key to a list of
     * Integer keys, and mapNodeSn2treeBean maps an Integer key to its node. get on a key absent
     * from either returns null, so a node with no entry in mapFather2Child yields null, not an
     * empty list.
     */
    private HashMap<Integer, ArrayList<Integer>> mapFather2Child = new HashMap<>();
    private HashMap<Integer, BasicMultiPageTreeBean> mapNodeSn2treeBean = new HashMap<>();
    /**
     * currNodeSn and currNodeSNStatus are plain ints starting at 0. No check ties currNodeSn to a
     * key of mapNodeSn2treeBean.
     */
    private int currNodeSn;
    private int currNodeSNStatus;
    /**
     * testPlanBean starts null, unlike the collections above, so getTestPlanBean returns null
     * until setTestPlanBean is called.
     */
    private BasicTestPlanBean testPlanBean;

    /** The view built for this component (kept so a refresh updates it in place). */
    public transient View compView;

    public int getCompSn() {
        return compSn;
    }

    public void setCompSn(int compSn) {
        this.compSn = compSn;
    }

    public int getCompType() {
        return compType;
    }

    public void setCompType(int compType) {
        this.compType = compType;
    }

    public int getCompAttributes() {
        return compAttributes;
    }

    public void setCompAttributes(int compAttributes) {
        this.compAttributes = compAttributes;
    }

    public int getTextAttributes() {
        return textAttributes;
    }

    public void setTextAttributes(int textAttributes) {
        this.textAttributes = textAttributes;
    }

    public int getKeyAttributes() {
        return keyAttributes;
    }

    public void setKeyAttributes(int keyAttributes) {
        this.keyAttributes = keyAttributes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSliderMin() {
        return sliderMin;
    }

    public void setSliderMin(int sliderMin) {
        this.sliderMin = sliderMin;
    }

    public int getSliderMax() {
        return sliderMax;
    }

    public void setSliderMax(int sliderMax) {
        this.sliderMax = sliderMax;
    }

    public int getSliderStep() {
        return sliderStep;
    }

    public void setSliderStep(int sliderStep) {
        this.sliderStep = sliderStep;
    }

    public int getSliderTimes() {
        return sliderTimes;
    }

    public void setSliderTimes(int sliderTimes) {
        this.sliderTimes = sliderTimes;
    }

    public int getSliderValue() {
        return sliderValue;
    }

    public void setSliderValue(int sliderValue) {
        this.sliderValue = sliderValue;
    }

    public int getValueProgressBar() {
        return valueProgressBar;
    }

    public void setValueProgressBar(int valueProgressBar) {
        this.valueProgressBar = valueProgressBar;
    }

    public boolean isCombChecked() {
        return combChecked;
    }

    public void setCombChecked(boolean combChecked) {
        this.combChecked = combChecked;
    }

    public boolean getIfCombCheckInit() {
        return ifCombCheckInit;
    }

    public void setIfCombCheckInit(boolean ifCombCheckInit) {
        this.ifCombCheckInit = ifCombCheckInit;
    }

    public int getBtnClickStatus() {
        return btnClickStatus;
    }

    public void setBtnClickStatus(int btnClickStatus) {
        this.btnClickStatus = btnClickStatus;
    }

    public int getTestPlanRetDiagBtnSN() {
        return testPlanRetDiagBtnSN;
    }

    public void setTestPlanRetDiagBtnSN(int testPlanRetDiagBtnSN) {
        this.testPlanRetDiagBtnSN = testPlanRetDiagBtnSN;
    }

    public ArrayList<String> getArrCombInput() {
        return arrCombInput;
    }

    public void setArrCombInput(ArrayList<String> arrCombInput) {
        this.arrCombInput = arrCombInput;
    }

    public int getColumsForList() {
        return columsForList;
    }

    public void setColumsForList(int columsForList) {
        this.columsForList = columsForList;
    }

    public ArrayList<String> getArrTitleForList() {
        return arrTitleForList;
    }

    public void setArrTitleForList(ArrayList<String> arrTitleForList) {
        this.arrTitleForList = arrTitleForList;
    }

    public ArrayList<Integer> getArrTitleScaleForList() {
        return arrTitleScaleForList;
    }

    public void setArrTitleScaleForList(ArrayList<Integer> arrTitleScaleForList) {
        this.arrTitleScaleForList = arrTitleScaleForList;
    }

    public ArrayList<ArrayList<String>> getItemContent() {
        return itemContent;
    }

    public void setItemContent(ArrayList<ArrayList<String>> itemContent) {
        this.itemContent = itemContent;
    }

    public ArrayList<ArrayList<Integer>> getItemTextAtt() {
        return itemTextAtt;
    }

    public void setItemTextAtt(ArrayList<ArrayList<Integer>> itemTextAtt) {
        this.itemTextAtt = itemTextAtt;
    }

    public HashMap<Integer, ArrayList<Integer>> getMapFather2Child() {
        return mapFather2Child;
    }

    public void setMapFather2Child(HashMap<Integer, ArrayList<Integer>> mapFather2Child) {
        this.mapFather2Child = mapFather2Child;
    }

    public HashMap<Integer, BasicMultiPageTreeBean> getMapNodeSn2treeBean() {
        return mapNodeSn2treeBean;
    }

    public void setMapNodeSn2treeBean(HashMap<Integer, BasicMultiPageTreeBean> mapNodeSn2treeBean) {
        this.mapNodeSn2treeBean = mapNodeSn2treeBean;
    }

    public int getCurrNodeSn() {
        return currNodeSn;
    }

    public void setCurrNodeSn(int currNodeSn) {
        this.currNodeSn = currNodeSn;
    }

    public int getCurrNodeSNStatus() {
        return currNodeSNStatus;
    }

    public void setCurrNodeSNStatus(int currNodeSNStatus) {
        this.currNodeSNStatus = currNodeSNStatus;
    }

    public BasicTestPlanBean getTestPlanBean() {
        return testPlanBean;
    }

    public void setTestPlanBean(BasicTestPlanBean testPlanBean) {
        this.testPlanBean = testPlanBean;
    }

    /**
     * These four ints are only stored and returned, with no bounds check and no effect on any
     * other field of the bean.
     */
    public int getHorizontalRadios() {
        return horizontalRadios;
    }

    public void setHorizontalRadios(int horizontalRadios) {
        this.horizontalRadios = horizontalRadios;
    }

    public int getVerticalRadios() {
        return verticalRadios;
    }

    public void setVerticalRadios(int verticalRadios) {
        this.verticalRadios = verticalRadios;
    }

    public int getHorizontalSplitRadios() {
        return horizontalSplitRadios;
    }

    public void setHorizontalSplitRadios(int horizontalSplitRadios) {
        this.horizontalSplitRadios = horizontalSplitRadios;
    }

    public int getVerticalSplitRadios() {
        return verticalSplitRadios;
    }

    public void setVerticalSplitRadios(int verticalSplitRadios) {
        this.verticalSplitRadios = verticalSplitRadios;
    }
}
