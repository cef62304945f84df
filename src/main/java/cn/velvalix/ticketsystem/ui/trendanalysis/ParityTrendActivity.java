package cn.velvalix.ticketsystem.ui.trendanalysis;

import android.app.Activity;
import android.os.Bundle;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.HistoryActivity;

/**
 * Only its bundle is used: callers start HistoryActivity with it.
 */
public class ParityTrendActivity extends Activity {

    public static Bundle buildBundle(TicketType ticketType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(HistoryActivity.KEY_TICKET_TYPE, ticketType);
        return bundle;
    }
}
