/*
 * Builds a binary request packet: a header of an 8-byte nonce, protocol version, request code,
 * flag byte, body length, device id and 15-byte suffix, followed by a body encoded by
 * CryptoHelper. The constructor fills the nonce, suffix and device id and sets flag bits.
 * applyConfig can then replace the body and bit 7 from a DeviceInfoBase. toBytes encodes the body
 * before writing the header, so the header carries the real encoded length.
 */
package com.melrodor.sdk.other;

import android.text.TextUtils;

import com.melrodor.sdk.offerwall.core.CryptoHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import org.apache.http.util.ByteArrayBuffer;

public class OfferWallRequest {
    /** 协议版本号 */
    private short protocolVersion = 31;
    /** 请求码 */
    short requestCode;
    /** 加密类型（内容的加密） */
    private byte encryptType;
    
    /** 随机的8个字符串*/
    private byte[] nonce;
    
    /** 随机的15个字符串 */
    private byte[] suffix;
    /** 发起请求的Device信息 */
    private String deviceId;
    
    private int bodyLength;
    
    //请求的报文
    private byte[] body;

    boolean needEncrypt = true;
    /**
     * @param requestCode 请求代码
     * @param encryptType 加密类型
     */
    public OfferWallRequest(short requestCode, byte encryptType){
        this.requestCode = requestCode;
        this.encryptType = encryptType;
        deviceId = SessionManager.getInstance().getDeviceId();
        nonce = RandomUtils.generate(8, true).getBytes();
        suffix = RandomUtils.generate(15, true).getBytes();
        applyEncryption();
    }

    /**创建协议的请求头*/
    private byte[] buildHeader() {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bo);
        byte[] bytes = null;
        try{
            dos.write(nonce);
            dos.writeShort(protocolVersion);
            dos.writeShort(requestCode);
            dos.writeByte(encryptType);
            dos.writeInt(bodyLength);
            dos.write(deviceId.getBytes());
            dos.write(suffix);
            dos.flush();
        } catch (IOException e){
            e.printStackTrace();
        } finally {
            try {
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Whatever was written before an IOException is still returned.
        bytes = bo.toByteArray();
        return bytes;
    }
    
    /** 设置加密类型中的标志位 */
    private void applyEncryption() {
        switch (encryptType) {
            case 1:
                // Any value modulo 1 is 0, so number is always 1 and only bit 1 is set for type 1.
                int number = new Random().nextInt(100) % 1 + 1;
                encryptType = ByteCipher.setBit(encryptType, number, (byte) 1);
        }
        // needEncrypt starts true, so bit 7 is always set at construction; applyConfig may clear
        // it later.
        if (needEncrypt) {
            encryptType = ByteCipher.setBit(encryptType, 7, (byte) 1);
        }
    }

    /**根据设备信息设置请求的报文 */
    public void applyConfig(DeviceInfoBase dinfo) {
        try {
            if (dinfo != null) {
                if (dinfo.shouldRetry) {
                	dinfo.fillDeviceInfo();
                }
                // shouldCache decides bit 7: true writes 1, false writes 0, overriding what the
                // constructor set.
                needEncrypt = dinfo.shouldCache;
                encryptType = ByteCipher.setBit(encryptType, 7, (byte) (needEncrypt ? 1 : 0));
                String config = ConfigEncoder.encode(dinfo);
                // An empty or null encoding keeps the previous body, which starts out null.
                if (!TextUtils.isEmpty(config)) {
                    body = config.getBytes();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**获取完成的请求协议 */
    public byte[] toBytes(){
        byte[] bytes = null;
        try {
            // encode gets the full flag byte, so the bits set earlier steer how the body is
            // encoded.
            byte[] encryptBody = CryptoHelper.getInstance().encode(encryptType, body);
            // A null encoded body gives length 0, and the packet is then the header alone.
            bodyLength = encryptBody == null ? 0 : encryptBody.length;
            byte[] header = buildHeader();
            int size = (header == null ? 0 : header.length) + (encryptBody == null ? 0 : encryptBody.length);
            ByteArrayBuffer buffer = new ByteArrayBuffer(size);
            buffer.append(header, 0, header.length);
            if (encryptBody != null){
                buffer.append(encryptBody, 0, encryptBody.length);
            }
            bytes = buffer.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
    
    public void refreshDeviceId(){
        deviceId = SessionManager.getInstance().getDeviceId();
    }

}
