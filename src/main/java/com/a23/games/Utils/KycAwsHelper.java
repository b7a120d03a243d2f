/*
 * Builds a storage key as filePath/newfileName for known KYC document types, prefixing the name
 * with EXP_ or CUS_ for two of them, and returns null for any other type.
 */
package com.a23.games.Utils;

public class KycAwsHelper {


    public static String getKycFilePath(String filePath, String fileType, String newfileName) {
        String keyName;
        // PAN and ID_PROOF match case-sensitively, while the other types ignore case; a null
        // fileType throws here.
        if (fileType.equals("PAN")) {
            keyName = "" + StrictMath.random();
            keyName = filePath + "/" + newfileName;
        } else if (fileType.equals("ID_PROOF")) {
            keyName = filePath + "/" + newfileName;
        } else if (fileType.equalsIgnoreCase("bank_doc")) {
            keyName = "" + StrictMath.random();
            keyName = filePath + "/" + newfileName;
        } else if (fileType.equalsIgnoreCase("experian_doc")) {
            keyName = "" + StrictMath.random();
            keyName = filePath + "/" + "EXP_" + newfileName;
        } else if (fileType.equalsIgnoreCase("CONTACTUS")) {
            keyName = "" + StrictMath.random();
            keyName = filePath + "/" + "CUS_" + newfileName;
        } else if(fileType.equalsIgnoreCase("MY_PROFILE")){
            keyName = "" + StrictMath.random();
            keyName = filePath + "/" + newfileName;
        }else {
            keyName = null;
        }
        return keyName;
    }
}
