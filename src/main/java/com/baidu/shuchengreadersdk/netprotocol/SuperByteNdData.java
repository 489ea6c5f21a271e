/*
 * Abstract BaseNdData subclass built from a byte buffer, adding action, application and
 * update-interval fields that toString prints.
 */
package com.baidu.shuchengreadersdk.netprotocol;

public abstract class SuperByteNdData extends BaseNdData {

	private static final long serialVersionUID = 1L;

	
	public  String actionId;
	public String applicationId ; 
	public int nextUpdateTimeSpan;

	
	public SuperByteNdData(byte[] bffer) {
		super(bffer);
	}

	

	
	@Override
	public String toString() {
		return "actionId: "+actionId+", applicationId: "+applicationId+", nextUpdateTimeSpan: "+nextUpdateTimeSpan+"\n";
	}
	
	
}
