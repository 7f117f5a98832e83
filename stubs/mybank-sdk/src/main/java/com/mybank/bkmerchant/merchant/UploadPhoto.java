/*
 * Stand-in for the MyBank merchant SDK's UploadPhoto (vendor jar, served by no registry): uploads a
 * local picture file (photo type "01", "02", ...) and answers its PhotoUrl.
 * Constructor in the form the project calls it.
 */
package com.mybank.bkmerchant.merchant;

import com.mybank.bkmerchant.base.Bank;
import com.mybank.bkmerchant.base.MybankRequest;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;

public class UploadPhoto extends MybankRequest {

    private final String picture;

    public UploadPhoto(String photoType, String outTradeNo, String picture) {
        super(Bank.UPLOAD_PHOTO);
        this.picture = picture;
        fields.put("PhotoType", photoType);
        fields.put("OutTradeNo", outTradeNo);
    }

    @Override
    public Map<String, Object> call() throws Exception {
        fields.put("Picture", Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(picture))));
        return super.call();
    }
}
