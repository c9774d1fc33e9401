/*
 * Merges a firmware result and a SOAP software-list response into one list of ConvertSoftBean.
 * HttpService uses it as the combining function of an RxJava zip. The firmware data becomes the
 * first entry, and each X431PadSoft entry follows in response order. Every entry's name and
 * version is then logged.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.ConvertSoftBean;
import com.zenmeno.tpms.entity.FirmwareBean;
import com.zenmeno.tpms.entity.soap.SoapSoftResponse;
import com.zenmeno.tpms.entity.soap.X431PadSoft;
import com.evtavo.baseres.base.net.bean.BaseResult2;
import com.evtavo.baseres.log.LogUtils;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 合并固件信息与软件列表
 */
class ConvertSoftListFunction implements BiFunction<BaseResult2<FirmwareBean>, SoapSoftResponse, List<ConvertSoftBean>> {
    @Override
    public List<ConvertSoftBean> apply(BaseResult2<FirmwareBean> firmwareBean, SoapSoftResponse soapSoftResponse) throws Throwable {
        FirmwareBean tpmsDownloadBinBeans = firmwareBean.getData();
        List<ConvertSoftBean> convertSoftBeans = new ArrayList<>();
        // If any getter along this chain returns null, a NullPointerException is thrown, and zip
        // passes it on as an error.
        List<X431PadSoft> x431PadSoftList = soapSoftResponse.getSoapSoftResponseBody().getSoftReturn().getX431PadSoftList().getX431PadSoftList();
        ConvertSoftBean tpmsSoft = new ConvertSoftBean().convert(tpmsDownloadBinBeans);
        List<ConvertSoftBean> softBeans = x431PadSoftList.stream().map(new Function<X431PadSoft, ConvertSoftBean>() {
            @Override
            public ConvertSoftBean apply(X431PadSoft x431PadSoft) {
                return new ConvertSoftBean().convert(x431PadSoft);
            }
        }).collect(Collectors.toList());
        // The firmware entry is added before addAll, which keeps it at index 0. A response with
        // three softs gives four entries.
        convertSoftBeans.add(tpmsSoft);
        convertSoftBeans.addAll(softBeans);
        convertSoftBeans.forEach(it -> LogUtils.e("agnb", it.getSoftName() + " " + it.getVersionNo()));
        return convertSoftBeans;
    }
}
