/*
 * Answers condition-data requests from the diagnostic side without a UI, either saving a value
 * tagged with conditions or looking one up, and replies through the callback's byte feedback
 * message. dealNoUILogic is the entry point. A save is uploaded through OnlineCondition and then
 * inserted through ConditionDataDao. A search queries the local DAO first and falls back to an
 * OnlineCondition network search and, for file records, a download. Each outcome ends in one of
 * the feed* methods, which dismiss the loading dialog and send a small framed byte array tagged
 * "82", while the package ID and the record being saved sit in fields read by the async callbacks.
 */
package com.evtavo.diagnosebase.module.conditionData;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.renvenix.diagnosemodule.bean.BasicSaveAndQueryWithConditionBean;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.NetRequestHelper;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;
import com.evtavo.diagnosebase.utils.conversion.LanChaset;
import com.evtavo.tt.diagnosebases.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;

import unnamed.MiscHelpers;

public class ConditionDataUtils {
    private static final String TAG = "ConditionDataUtils";
    private final Context mContext;
    private final DiagnoseCallback mDiagnoseCallback;
    private final OnlineCondition mOnlineCondition;
    /**
     * Package ID for the current request: taken from the running diagnosis info, replaced for
     * searches by the request's soft ID when that is non-empty, and read again inside the async
     * network callbacks.
     */
    private String mSoftPackageId;
    /**
     * Record built for a save; the upload callback reads this field when it fires, so a request's
     * reply should be sent before the next dealNoUILogic call replaces it.
     */
    private ConditionDataInfo mConditionDataInfo;
    private static final int SEARCH_TYPE = 2;
    private static final int SAVE_TYPE = 1;
    private static final int REQ_LOCAL_DATA_INFO = 6546;
    private static final int REQ_CONDITION_KEY = 6545;


    /**
     * One OnlineCondition is created per instance on the same context; the callback supplies
     * running-diagnosis info and carries every byte reply.
     */
    public ConditionDataUtils(Context context, DiagnoseCallback diagnoseCallback) {
        mContext = context;
        mDiagnoseCallback = diagnoseCallback;
        mOnlineCondition = new OnlineCondition(context);
    }

    /**
     * Turns request conditions into (sn, value) beans, dropping entries whose default string is
     * null or empty; a null or empty source yields an empty list, never null, and callers read an
     * empty result as "no usable conditions".
     */
    private ArrayList<ConditionDataBean> getConditionList(ArrayList<BasicSaveAndQueryWithConditionBean.BasicConditionBean> source) {
        ArrayList<ConditionDataBean> result = new ArrayList<>();
        if (source != null && source.size() > 0) {
            for (int i = 0; i < source.size(); i++) {
                BasicSaveAndQueryWithConditionBean.BasicConditionBean data = source.get(i);
                if (TextUtils.isEmpty(data.getStrDefault())) continue;
                ConditionDataBean tmp = new ConditionDataBean();
                tmp.setId(data.getSn());
                tmp.setValue(data.getStrDefault());
                result.add(tmp);
            }
        }
        return result;
    }

    /**
     * Returns false when the source file does not exist (after logging it), otherwise the copy
     * result, so the caller treats both as a failed save.
     */
    public boolean copyFile(final String oldPath, final String newPath) {
        MLog.e(TAG, "copyFile old:" + oldPath + " newPath:" + newPath);
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        if (oldFile.exists()) {
            return FileUtils.copy(oldFile, newFile);
        } else {
            NetRequestHelper.logWithTag("诊断软件文件不存在 oldPath:", oldPath, TAG);
            return false;
        }
    }

    /**
     * Subtype 1 saves and any other subtype searches; replies come synchronously for local hits
     * and early failures, and later from callbacks for uploads, network searches and downloads.
     */
    public void dealNoUILogic(final BasicSaveAndQueryWithConditionBean basicCondition) throws JSONException {
        // The dialog stays up until a feed* method dismisses it, and each branch below ends by
        // calling one of them, directly or from a callback.
        LoadDialog.show(mContext, mContext.getString(R.string.diag_custom_diaglog_message));
        int diagSubType = basicCondition.getSubType();
        DiagnoseRunningInfo diagnoseRunningInfo = mDiagnoseCallback.getDiagnoseRunningInfo();
        mSoftPackageId = diagnoseRunningInfo.getSoftPackageid();
        // A fresh record per call, so a save never inherits fields from an earlier request.
        mConditionDataInfo = new ConditionDataInfo();
        if (diagSubType == SAVE_TYPE) {
            int dataType = basicCondition.getDataType();
            String recvCmdData = basicCondition.getDataInfo();
            // A null payload is answered with code 0 before anything is written.
            if (recvCmdData == null) {
                feedBackCmd(0);
                MLog.e(TAG, "诊断给的数据异常（数据存储类型 无数据），做返回处理!");
                return;
            }
            mConditionDataInfo.setPackage_id(mSoftPackageId);
            mConditionDataInfo.setSerial_number(diagnoseRunningInfo.getSerialNum());
            mConditionDataInfo.setVin(diagnoseRunningInfo.getVin());
            mConditionDataInfo.setBrand("");
            mConditionDataInfo.setModel("");
            mConditionDataInfo.setYear("");
            mConditionDataInfo.setData_type(dataType + "");
            // Creation time in seconds, as a string; it is also part of a saved file's name.
            mConditionDataInfo.setCreate_time(System.currentTimeMillis() / 1000 + "");
            mConditionDataInfo.setFunction_type(basicCondition.getFunctionType() + "");
            // Type 2 means the payload is a path to a file that is copied into the package's
            // condition folder; any other type stores the payload text itself.
            if (dataType == 2) {//文件类型
                File file = new File(ConditionDataDao.getConditionFilePath(mSoftPackageId, true));
                if (!file.exists()) file.mkdirs();
                int dotIndex = recvCmdData.lastIndexOf(".");
                // If the last dot is not after the last slash the name has no extension, so
                // dotIndex becomes the length and the extension is empty: "/a.b/log" gives dot 2
                // and slash 4, so prefix "log" and extension ""; "/x/log.bin" gives "log" and
                // ".bin".
                if (dotIndex <= recvCmdData.lastIndexOf("/")) dotIndex = recvCmdData.length();
                String fileRelPath = recvCmdData.substring(dotIndex);
                String file_prefix = recvCmdData.substring(recvCmdData.lastIndexOf("/") + 1, dotIndex);
                // The stored name joins the prefix, "_", the creation time and the extension, e.g.
                // "log_<time>.bin"; the copy destination is then taken from
                // getDataInfoFilePath(true).
                mConditionDataInfo.setData_info(MiscHelpers.buildTwoStrings(file_prefix, "_").append(mConditionDataInfo.getCreate_time()).append(fileRelPath).toString());
                MLog.e(TAG, "无界面 文件保存的路径是:" + mConditionDataInfo.getDataInfoFilePath(true));
                // A failed copy answers 0 and stops, so nothing is uploaded or stored for it.
                if (copyFile(recvCmdData, mConditionDataInfo.getDataInfoFilePath(true))) {
                    MLog.e(TAG, "文件拷贝成功~");
                } else {
                    MLog.e(TAG, "文件拷贝失败~");
                    feedBackCmd(0);
                    return;
                }
            } else {
                mConditionDataInfo.setData_info(recvCmdData);
            }
            ArrayList<BasicSaveAndQueryWithConditionBean.BasicConditionBean> basicSaveAndQueryWithConditions = basicCondition.getArrCondition();
            // A save needs at least one condition; for file data the copy has already been made
            // when this check fails.
            if (basicSaveAndQueryWithConditions == null || basicSaveAndQueryWithConditions.size() == 0) {
                MLog.e(TAG, "诊断给的数据异常（无条件列表），做返回处理!");
                feedBackCmd(0);
                return;
            }
            for (int i = 0; i < basicSaveAndQueryWithConditions.size(); i++) {
                BasicSaveAndQueryWithConditionBean.BasicConditionBean condition = basicSaveAndQueryWithConditions.get(i);
                // Blank values are skipped, so a list of only blanks still saves a record with no
                // condition values.
                if (TextUtils.isEmpty(condition.getStrDefault())) continue;
                mConditionDataInfo.setConditionInfo(condition.getSn(), condition.getStrDefault());
            }
            // The record is inserted locally whether or not the upload succeeded, with the outcome
            // kept in its upload flag, and the reply is code 1 either way.
            mOnlineCondition.uploadConditionData(mConditionDataInfo, new OnlineCondition.IUploadCallBack() {
                @Override
                public void onUploadResult(boolean success) {
                    mConditionDataInfo.setUpload(success);
                    ConditionDataDao.getInstance(mContext).insertConditionData(mConditionDataInfo);
                    feedBackCmd(1);
                }
            });
            return;
        }
        // For searches the request's own soft ID, when given, overrides the running package ID.
        if (!TextUtils.isEmpty(basicCondition.getSoftID())) {
            mSoftPackageId = basicCondition.getSoftID();
            MLog.e(TAG, "无界面查询从诊断信息获取的软件包ID:" + mSoftPackageId);
        }
        // localCondition stays true until the user's conditions match a local record;
        // localNoCondition stays true only while neither condition list has a usable entry, and
        // then selects the unconditional lookup below.
        boolean localCondition = true, localNoCondition = true;
        ArrayList<ConditionDataBean> conditionList = getConditionList(basicCondition.getArrCondition());
        if (conditionList.size() > 0) {
            localNoCondition = false;
            //条件查询,关联条件数据库找
            ArrayList<ConditionDataInfo> dataInfoByPackageID = ConditionDataDao.getInstance(mContext).getDataInfoByPackageID(mSoftPackageId, basicCondition.getFunctionType(), conditionList);
            MLog.e(TAG, "查询结果:" + dataInfoByPackageID.size());
            // Only the first match is sent back: file records reply with their local file path,
            // others with the stored text.
            if (dataInfoByPackageID.size() > 0) {//有结果，直接回调第一条数据
                localCondition = false;
                feedBackSearchItem((dataInfoByPackageID.get(0).isCmdFile()) ? dataInfoByPackageID.get(0).getDataInfoFilePath(true) : dataInfoByPackageID.get(0).getData_info());
            }
        }
        // Reached when there were no usable user conditions or they matched nothing locally.
        if (localCondition) {
            //查本地查询是不是根据用户输入条件，再去查询默认的条件
            conditionList = getConditionList(basicCondition.getArrOnlineCondition());
            // Default conditions go straight to the network (page 1, size 10); the local database
            // is not queried with them.
            if (conditionList.size() > 0) {
                localNoCondition = false;//查询默认条件的结果返回前，不查询无条件数据库
                MLog.e(TAG, "诊断给的无默认条件查询不到对应的值,开启网络查询");
                //通过网络查询
                mOnlineCondition.getOnlineConditionData(mSoftPackageId, basicCondition.getFunctionType(), 1, 10, conditionList, new OnlineCondition.ISearchCallBack() {
                    @Override
                    public void onSearchResult(ConditionDataResponse response) {
                        // A non-zero server code is sent back as an error frame; a null response
                        // falls through to the no-result reply.
                        if (response != null && response.getCode() != 0) {
                            feedErrorCodeBack(response.getCode());
                            return;
                        }
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            ConditionDataInfo dataInfo = response.getData().get(0);
                            //下载指令文件
                            if (dataInfo.isCmdFile() && !TextUtils.isEmpty(dataInfo.getDown_load_url())) {
                                // File records are downloaded first and the reply waits for the
                                // download; an empty returned path counts as no result.
                                mOnlineCondition.downloadFile(dataInfo.getDown_load_url(), dataInfo.getData_info(), mSoftPackageId, new OnlineCondition.IDownLoadCallBack() {
                                    @Override
                                    public void onDownLoadResult(String filePath) {
                                        if (!TextUtils.isEmpty(filePath)) {
                                            feedBackSearchItem(filePath);
                                        } else {
                                            feedBackNoSearch();
                                        }
                                    }
                                });
                                return;
                            } else {
                                feedBackSearchItem(response.getData().get(0).getData_info());
                            }
                        } else {
                            //无数据
                            feedBackNoSearch();
                        }
                    }
                });
            } else if (!localNoCondition) {
                // User conditions existed but matched nothing and there are no default conditions,
                // so the reply is "no result" instead of an unconditional lookup.
                feedBackNoSearch();
            }
        }

        // True only when both lists were empty; conditionList is then the empty default list, so
        // the DAO is queried with no conditions for this package and function type.
        if (localNoCondition) {
            //无条件查询
            ArrayList<ConditionDataInfo> dataInfo = ConditionDataDao.getInstance(mContext).getDataInfoByPackageID(mSoftPackageId, basicCondition.getFunctionType(), conditionList);
            MLog.e(TAG, "无条件查询 查询结果:" + dataInfo.size());
            // No local record: the same network search and download handling as above, with an
            // empty condition list.
            if (dataInfo.size() == 0) {//未查询到指定数据.网络查询指定的无条件
                //通过指令查询数据
                mOnlineCondition.getOnlineConditionData(mSoftPackageId, basicCondition.getFunctionType(), 1, 10, conditionList, new OnlineCondition.ISearchCallBack() {
                    @Override
                    public void onSearchResult(ConditionDataResponse response) {
                        if (response != null && response.getCode() != 0) {
                            feedErrorCodeBack(response.getCode());
                            return;
                        }
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            ConditionDataInfo dataInfo = response.getData().get(0);
                            //下载指令文件
                            if (dataInfo.isCmdFile() && !TextUtils.isEmpty(dataInfo.getDown_load_url())) {
                                mOnlineCondition.downloadFile(dataInfo.getDown_load_url(), dataInfo.getData_info(), mSoftPackageId, new OnlineCondition.IDownLoadCallBack() {
                                    @Override
                                    public void onDownLoadResult(String filePath) {
                                        if (!TextUtils.isEmpty(filePath)) {
                                            feedBackSearchItem(filePath);
                                        } else {
                                            feedBackNoSearch();
                                        }
                                    }
                                });
                                return;
                            } else {
                                feedBackSearchItem(response.getData().get(0).getData_info());
                            }
                        } else {
                            //无数据
                            feedBackNoSearch();
                        }
                    }
                });
            } else {//本地查询到结果
                //命令类型
                feedBackSearchItem((dataInfo.get(0).isCmdFile()) ? dataInfo.get(0).getDataInfoFilePath(true) : dataInfo.get(0).getData_info());
            }
        }
    }

    /**
     * Replies with a found value encoded in the charset picked for the current language; if that
     * charset is unsupported the payload is empty. Frame: byte 0 is 0, bytes 1-2 hold the
     * big-endian length of everything after them (payload + 2), byte 3 is 1, then the payload and
     * a trailing 0, e.g. "AB" in a single-byte charset gives 00 00 04 01 41 42 00.
     */
    public void feedBackSearchItem(String cmd) {
        LoadDialog.dismiss(mContext);
        String defaultChaset = LanChaset.getChaset(AndroidToLan.getCountryByLan());
        byte[] byteFile;
        byteFile = new byte[0];
        try {
            byteFile = cmd.getBytes(defaultChaset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        NetRequestHelper.logWithTag("******反馈给诊断的数据MESSAGE**********:", cmd, TAG);
        // Five framing bytes: the three header bytes, the flag byte and the trailing zero.
        int totalLength = byteFile.length + 5;
        byte[] sendData = new byte[totalLength];
        int len = sendData.length - 3;
        sendData[0] = 0;//data_id
        sendData[1] = (byte) ((len >> 8) & 0xFF);//Len08
        sendData[2] = (byte) (len & 0xFF);// Len0
        sendData[3] = 1;//data_info
        System.arraycopy(byteFile, 0, sendData, 4, byteFile.length);
        sendData[4 + byteFile.length] = 0;
        MLog.e(TAG, "******反馈给诊断的数据**********:" + ByteHexHelper.bytesToHexString(sendData) + " len:" + sendData.length);
        mDiagnoseCallback.SendByteDataFeedbackMessage("82", sendData);
    }


    /**
     * Replies with a server error: six bytes, length field 3, code byte 0, then errorCode as two
     * big-endian bytes, so only its low 16 bits survive; 258 gives 00 00 03 00 01 02.
     */
    public void feedErrorCodeBack(int errorCode) {
        LoadDialog.dismiss(mContext);
        MLog.e(TAG, "******反馈给诊断的数据MESSAGE 为空**********");
        byte[] sendData = new byte[3 + 3];
        int len = sendData.length - 3;
        sendData[0] = 0;//data_id
        sendData[1] = (byte) ((len >> 8) & 0xFF);//Len08
        sendData[2] = (byte) (len & 0xFF);// Len0
        sendData[3] = 0;//code
        sendData[4] = (byte) ((errorCode >> 8) & 0xFF);//errorCode
        sendData[5] = (byte) (errorCode & 0xFF);
        MLog.e(TAG, "******反馈给诊断的数据**********:" + ByteHexHelper.bytesToHexString(sendData) + " len:" + sendData.length);
        mDiagnoseCallback.SendByteDataFeedbackMessage("82", sendData);
    }

    /**
     * Replies with "no result": five bytes with the length field fixed at 1 and two zero bytes
     * after it, i.e. 00 00 01 00 00.
     */
    public void feedBackNoSearch() {
        LoadDialog.dismiss(mContext);
        MLog.e(TAG, "******反馈给诊断的数据MESSAGE 为空**********");
        byte[] sendData = new byte[3 + 2];
        int len = 1;
        sendData[0] = 0;//data_id
        sendData[1] = (byte) ((len >> 8) & 0xFF);//Len08
        sendData[2] = (byte) (len & 0xFF);// Len0
        sendData[3] = 0;//code
        sendData[4] = 0;
        MLog.e(TAG, "******反馈给诊断的数据**********:" + ByteHexHelper.bytesToHexString(sendData) + " len:" + sendData.length);
        mDiagnoseCallback.SendByteDataFeedbackMessage("82", sendData);
    }

    /**
     * Replies to a save: four bytes, length field 1, then the code cast to a byte; dealNoUILogic
     * sends 0 for failure and 1 for success.
     */
    public void feedBackCmd(int code) {
        LoadDialog.dismiss(mContext);
        byte[] sendData = new byte[3 + 1];
        int len = sendData.length - 3;
        sendData[0] = 0;//data_id
        sendData[1] = (byte) ((len >> 8) & 0xFF);//Len08
        sendData[2] = (byte) (len & 0xFF);// Len0
        sendData[3] = (byte) code;//code
        mDiagnoseCallback.SendByteDataFeedbackMessage("82", sendData);
    }

    /**
     * The result is a list of key strings from getConditionKeys or a list of ConditionDataInfo
     * from getDataInfo.
     */
    public interface IGetDataInfoCallBack {
        void onResult(Object result);
    }

    /**
     * Queries the DAO synchronously and calls back on the calling thread before returning; with a
     * null callback the query still runs and its result is dropped.
     */
    public void getConditionKeys(String packageId, int functionType, int language, String keyWord, IGetDataInfoCallBack callBack) {
        ArrayList<String> conditionKeys = ConditionDataDao.getInstance(mContext).getDataInfoByPackageID(packageId, functionType, language, keyWord);
        if (callBack != null) {
            callBack.onResult(conditionKeys);
        }
    }

    /**
     * Same synchronous pattern, returning every record the DAO matches for the package, function
     * type and conditions.
     */
    public void getDataInfo(String packageId, int functionType, ArrayList<ConditionDataBean> conditions, IGetDataInfoCallBack callBack) {
        ArrayList<ConditionDataInfo> dataInfoByPackageID = ConditionDataDao.getInstance(mContext).getDataInfoByPackageID(packageId, functionType, conditions);
        if (callBack != null) {
            callBack.onResult(dataInfoByPackageID);
        }
    }

    /**
     * Same subtype-1 save check that dealNoUILogic applies.
     */
    public boolean isSaveType(int mode) {
        return mode == 1;
    }

    /**
     * Same dataType-2 file check that dealNoUILogic applies.
     */
    public boolean isCmdFile(int dataType) {
        return dataType == 2;
    }
}
