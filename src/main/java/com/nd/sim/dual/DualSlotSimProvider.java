/*
 * Variant of the base provider whose binding uses explicitly numbered phone service names for both
 * SIMs and ignores the model-derived suffix; column probing and the remaining behaviour are
 * inherited.
 */
package com.nd.sim.dual;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;
import com.nd.dualsim.DualSimManager;
import com.nd.dualsim.PhoneServices;

import java.lang.reflect.InvocationTargetException;

public class DualSlotSimProvider extends BaseSimProvider {

	public DualSlotSimProvider(Context context, String model) throws Exception {
		super(context, model);
	}
	
	@Override
	protected void bindTelephony(int simId) {
		String phoneName;
		String smsName;
		if (simId == 1) {
			// String concatenation: SIM 1 binds "phone1" with the unsuffixed "isms", while SIM 2
			// binds "phone2" and "isms2".
			phoneName = phoneServiceName + 1;
			smsName = smsServiceName;
		} else {
			phoneName = phoneServiceName + 2;
			smsName = smsServiceName + 2;
		}
	    try {
			ITelephony phone = ITelephony.Stub.asInterface((IBinder)DualSimManager.serviceGetter.invoke(null, phoneName));
			ISms sms = ISms.Stub.asInterface((IBinder)DualSimManager.serviceGetter.invoke(null, smsName));
			// Either service missing leaves SIM simId out of telephonyServices; reflection
			// failures are printed and have the same result.
			if (phone != null && sms != null) {
				int phoneType = 0;
				try {
					phoneType = phone.getActivePhoneType();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				int type = mapPhoneType(phoneType);
				// Same keying as the base class: by simId.
				telephonyServices.put(simId, new PhoneServices(phone, sms));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getSimCount() {
		return 2;
	}

}
