/*
 * Reads a server reply from a stream into a status and decoded text. parseResponse reads a 4-byte
 * header, short code, flag byte, int status, int length and 17-byte tail, then reads the rest of
 * the stream to its end and decodes it with CryptoHelper. parseFailure treats the whole stream as
 * an unencoded body with NET_ERROR status, and errorResponse builds a reply holding only a status.
 */
package com.melrodor.sdk.other;

import com.melrodor.sdk.offerwall.core.CryptoHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Response2 {
	
	private String content;
	
	private byte[] header = new byte[4];
	
	private short code;

	private byte encryptType;

	private ErrorCode status;

	private int dataLength;
	
	private byte[] tail = new byte[17];
	
	public static Response2 parseResponse(OfferWallRequest request,DataInputStream in) {
		Response2 response = new Response2();
		try {
			in.readFully(response.header);
			response.code = in.readShort();
			response.encryptType = in.readByte();
			response.status = ErrorCode.fromCode(in.readInt());
			// dataLength is stored, but the body is read to end of stream rather than by this
			// length.
			response.dataLength = in.readInt();
			in.readFully(response.tail);
			byte[] data = readAll(in);
			// An empty body leaves content null.
			if (data.length > 0) {
				response.content = new String(CryptoHelper.getInstance().decode(response.encryptType, data));
			}
		} catch (IOException e) {
            e.printStackTrace();
			response.status = ErrorCode.DATA_ERROR;
			return response;
		} catch (Exception e) {
            e.printStackTrace();
			response.status = ErrorCode.DATA_DECRYPT_FAILURE;
			return response;
		}
		return response;
	}
	
	public static Response2 errorResponse(ErrorCode errorCode) {
		Response2 response = new Response2();
		response.status = errorCode;
		return response;
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns -1, then closes the input too, so the caller's
	 * stream cannot be read afterwards.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream baos = null;
		try {
			byte[] data = new byte[1024];
	          baos = new ByteArrayOutputStream();
	          while (true) {
	              int b = in.read(data);
	              if (b == -1) break;
	              baos.write(data, 0, b);
	              baos.flush();
	          } 
	          data = baos.toByteArray();
	          return data;
		} finally {
			  if (baos != null) baos.close();
			  if (in != null) in.close();
		} 
	}
	

	public static Response2 parseFailure(OfferWallRequest request, DataInputStream in) {
		Response2 response = new Response2();
		try {
			response.encryptType = 0;
			// The code comes from the request because no header is read from the stream here.
			response.code = request.requestCode;
			response.status = ErrorCode.NET_ERROR;
			byte[] data = readAll(in);
			if (data.length > 0) {
				response.content = new String(CryptoHelper.getInstance().decode(response.encryptType, data));
			}
		} catch (IOException e) {
            e.printStackTrace();
			response.status = ErrorCode.DATA_ERROR;
		} catch (Exception e) {
            e.printStackTrace();
			// Non-IO failures keep NET_ERROR, and a successful decode does not change the status
			// either.
			response.status = ErrorCode.NET_ERROR;
		}
		return response;
	}
	
	public String getContent() {
		return this.content;
	}
	
	public ErrorCode getStatus() {
		return status;
	}
	
}
