package com.solnebex.seh;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.gsm.GsmCellLocation;

public class CheckLacTool {

	// 0: a carrier's cell with a valid location area code (billing may run offline), else 1
	public static int isGoodLac(Context context, int phoneType) {
		if (phoneType < 1 || phoneType > 3) return 1;
		CellLocation cell = TelephoneUtils.tm(context).getCellLocation();
		return cell instanceof GsmCellLocation && ((GsmCellLocation) cell).getLac() > 0 ? 0 : 1;
	}
}
