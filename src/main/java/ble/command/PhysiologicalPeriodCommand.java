package ble.command;

import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;

import java.util.Calendar;

/**
 * The menstrual cycle: cycle and period days, the start date (year - 2000, month, day) and
 * the reminder time.
 */
public final class PhysiologicalPeriodCommand {
    private PhysiologicalPeriodCommand() {
    }

    public static byte[] create(CRPPhysiologcalPeriodInfo info) {
        Calendar start = Calendar.getInstance();
        start.setTime(info.startDate);
        return RawCommand.create(0x3C, new byte[]{(byte) info.physiologcalPeriod, (byte) info.menstrualPeriod,
                (byte) (start.get(Calendar.YEAR) - 2000), (byte) (start.get(Calendar.MONTH) + 1),
                (byte) start.get(Calendar.DAY_OF_MONTH), (byte) info.reminderHour,
                (byte) info.reminderMinute});
    }
}
