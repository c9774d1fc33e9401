/*
 * Keeps shop details as key-value pairs in a single shopInfo.properties file, through an eagerly
 * created singleton. Every get reloads the file into the one shared Properties object before
 * reading a key. Every put reloads it, sets the key and rewrites the entire file. Because load
 * merges into the existing map, entries already in memory survive even after the file is deleted.
 * getShop and saveShopInfoToProperties map ShopInfo fields to fixed key names, doing one full file
 * read or write per field.
 */
package com.evtavo.diagnosebase.utils;

import com.blankj.utilcode.util.StringUtils;
import com.evtavo.diagnosebase.bean.ShopInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class PrintInfoProperties {
    private File file;
    private Properties properties ;
    /**
     * Built when the class loads, so DiagPathKt.getAssetsPath(1) is called then.
     */
    private static PrintInfoProperties printInfoProperties = new PrintInfoProperties();

    private PrintInfoProperties(){
        properties = new Properties();
        file = new File(DiagPathKt.getAssetsPath(1), "shopInfo.properties");
        // A missing file is created empty. If that fails, the stack trace is only printed and
        // later get calls fall through to their exception path and return "".
        try {
            if (!file.exists()){
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static PrintInfoProperties getInstance(){
        return printInfoProperties;
    }

    /**
     * Fields whose keys are absent come back as "" rather than null, because get defaults to "".
     * The file is re-read once per field.
     */
    public static ShopInfo getShop() {
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.setSerial_number(PrintInfoProperties.getInstance().get("serialNo"));
        shopInfo.setCompany_fullname(PrintInfoProperties.getInstance().get("companyName"));
        shopInfo.setCompany_address(PrintInfoProperties.getInstance().get("companyAddress"));
        //地址
        shopInfo.setAddressline1(PrintInfoProperties.getInstance().get("address_line1"));
        shopInfo.setAddressline2(PrintInfoProperties.getInstance().get("address_line2"));
        shopInfo.setAddressProvince(PrintInfoProperties.getInstance().get("address_province"));
        shopInfo.setCity(PrintInfoProperties.getInstance().get("address_city"));
        shopInfo.setZipcode(PrintInfoProperties.getInstance().get("company_zipcode"));

        shopInfo.setEmail(PrintInfoProperties.getInstance().get("companyEmail"));
        shopInfo.setTelephone(PrintInfoProperties.getInstance().get("companyPhoneNumber"));
        shopInfo.setFax(PrintInfoProperties.getInstance().get("companyFax"));
        shopInfo.setStart_business_hours(PrintInfoProperties.getInstance().get("start_time"));
        shopInfo.setEnd_business_hours(PrintInfoProperties.getInstance().get("end_time"));
        shopInfo.setProvince(PrintInfoProperties.getInstance().get("address_province_zh"));
        shopInfo.setDistrict(PrintInfoProperties.getInstance().get("address_district"));
        shopInfo.setPhoto_url(PrintInfoProperties.getInstance().get("report_logo_path"));
        shopInfo.setStore_type(PrintInfoProperties.getInstance().get("store_type")); //商户类型
        shopInfo.setCountry(PrintInfoProperties.getInstance().get("address_country"));
        shopInfo.setService_fee(PrintInfoProperties.getInstance().get("report_diag_service_fee"));
        shopInfo.setSaveState(PrintInfoProperties.getInstance().get("factory_saved_state"));
        shopInfo.setUploadSerialList(PrintInfoProperties.getInstance().get("factory_uploaded_serial_list"));
        shopInfo.setLat(PrintInfoProperties.getInstance().get("location_lat"));
        shopInfo.setLon(PrintInfoProperties.getInstance().get("location_lon"));
        return shopInfo;
    }

    /**
     * Loading first keeps keys already present in the file, because the store below rewrites all
     * of them. Opening the FileOutputStream truncates the file before store writes the header
     * comment (val), a date line and every entry.
     */
    public void put(String key,String val){
        try {
            if (file.exists()) {
                try (InputStreamReader inputFile = new InputStreamReader(new FileInputStream(file), "utf-8")) {
                    properties.load(inputFile);
                }
            }
            try (OutputStreamWriter outputFile = new OutputStreamWriter(new FileOutputStream(file), "utf-8")) {
                properties.setProperty(key, val);
                properties.store(outputFile, val);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e){
            file.delete();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Null or empty fields are saved as "", except factory_saved_state, which defaults to "0".
     * Each put rewrites the whole file, so one save rewrites it 24 times.
     */
    public static void saveShopInfoToProperties(ShopInfo shopInfo){
        PrintInfoProperties.getInstance().put("serialNo", StringUtils.isEmpty(shopInfo.getSerial_number())?"":shopInfo.getSerial_number());
        PrintInfoProperties.getInstance().put("companyName", StringUtils.isEmpty(shopInfo.getCompany_fullname())?"":shopInfo.getCompany_fullname());
        PrintInfoProperties.getInstance().put("companyAddress", StringUtils.isEmpty(shopInfo.getCompany_address())?"":shopInfo.getCompany_address());
        PrintInfoProperties.getInstance().put("companyPhoneNumber", StringUtils.isEmpty(shopInfo.getTelephone())?"":shopInfo.getTelephone());
        PrintInfoProperties.getInstance().put("companyEmail", StringUtils.isEmpty(shopInfo.getEmail())?"":shopInfo.getEmail());
        PrintInfoProperties.getInstance().put("company_zipcode", StringUtils.isEmpty(shopInfo.getZipcode())?"":shopInfo.getZipcode());
        PrintInfoProperties.getInstance().put("companyFax", StringUtils.isEmpty(shopInfo.getFax())?"":shopInfo.getFax());
        //地址
        PrintInfoProperties.getInstance().put("address_line1",StringUtils.isEmpty(shopInfo.getAddressline1())?"":shopInfo.getAddressline1());
        PrintInfoProperties.getInstance().put("address_line2",StringUtils.isEmpty(shopInfo.getAddressline2())?"":shopInfo.getAddressline2());
        PrintInfoProperties.getInstance().put("address_city",StringUtils.isEmpty(shopInfo.getCity())?"":shopInfo.getCity());
        PrintInfoProperties.getInstance().put("address_province",StringUtils.isEmpty(shopInfo.getAddressProvince())?"":shopInfo.getAddressProvince());
        PrintInfoProperties.getInstance().put("address_province_zh",StringUtils.isEmpty(shopInfo.getProvince())?"":shopInfo.getProvince());
        PrintInfoProperties.getInstance().put("address_district",StringUtils.isEmpty(shopInfo.getDistrict())?"":shopInfo.getDistrict());
        PrintInfoProperties.getInstance().put("store_type", StringUtils.isEmpty(shopInfo.getStore_type())?"":shopInfo.getStore_type());
        PrintInfoProperties.getInstance().put("start_time", StringUtils.isEmpty(shopInfo.getStart_business_hours())?"":shopInfo.getStart_business_hours());
        PrintInfoProperties.getInstance().put("end_time", StringUtils.isEmpty(shopInfo.getEnd_business_hours())?"":shopInfo.getEnd_business_hours());
        PrintInfoProperties.getInstance().put("report_diag_service_fee", StringUtils.isEmpty(shopInfo.getService_fee())?"":shopInfo.getService_fee());
        PrintInfoProperties.getInstance().put("address_country",StringUtils.isEmpty(shopInfo.getCountry())?"":shopInfo.getCountry());
        PrintInfoProperties.getInstance().put("report_logo_path", StringUtils.isEmpty(shopInfo.getShopPhoto())?"":shopInfo.getShopPhoto());
        PrintInfoProperties.getInstance().put("factory_saved_state", StringUtils.isEmpty(shopInfo.getSaveState())?"0":shopInfo.getSaveState());
        PrintInfoProperties.getInstance().put("report_customer_name",StringUtils.isEmpty(shopInfo.getCustomer())?"":shopInfo.getCustomer());
        PrintInfoProperties.getInstance().put("report_tester",StringUtils.isEmpty(shopInfo.getTester())?"":shopInfo.getTester());
        PrintInfoProperties.getInstance().put("factory_uploaded_serial_list", StringUtils.isEmpty(shopInfo.getUploadSerialList())?"":shopInfo.getUploadSerialList());
    }

    /**
     * Returns "" when the key is absent, the file cannot be opened, or loading fails.
     */
    public String get(String key){

        InputStreamReader inStream = null;
        FileInputStream fileInputStream = null;
        String property = "";
        try {
            fileInputStream = new FileInputStream(file);
            inStream = new InputStreamReader(fileInputStream, "utf-8");

            properties.load(inStream);
            if (properties.getProperty(key) != null){
                property = properties.getProperty(key);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            file.delete();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null)
                    inStream.close();
                if (fileInputStream != null)
                    fileInputStream.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return property;
    }
}
