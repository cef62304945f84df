/*
 * Shows the latest COUNT draws of one lottery kind. onCreate takes the TicketType from the intent
 * extras and binds the layout before calling super.onCreate, so both fields are set before the
 * base class runs. initAttrs hands the datas list to an OpenResultAdapter and initViews titles the
 * screen. loadData asks ShowAPI once, and a reply with draws replaces datas and notifies the
 * adapter.
 */
package cn.velvalix.ticketsystem.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.velvalix.ticketsystem.adapter.OpenResultAdapter;
import cn.velvalix.ticketsystem.bean.OpenResult;
import cn.velvalix.ticketsystem.bean.OpenResultBody;
import cn.velvalix.ticketsystem.bean.TicketType;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActivityQureResultBinding;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开奖结果: the latest draws of one lottery kind (the TicketType of buildBundle), titled with its
 * name.
 */
public class OpenResultActivity extends BaseActivity {
    /**
     * Holds the same string as HistoryActivity.KEY_TICKET_TYPE, so a bundle from either builder
     * works on either screen.
     */
    private static final String KEY_TICKET_TYPE = "ticket_type";
    /** How many of the latest draws are asked for. */
    private static final int COUNT = 20;

    ActivityQureResultBinding binding;
    private TicketType ticketType;
    List<OpenResult> datas = new ArrayList<>();
    private OpenResultAdapter adapter;

    /**
     * The bundle becomes the intent extras, for example through LaunchUtil.launchActivity.
     */
    public static Bundle buildBundle(TicketType ticketType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TICKET_TYPE, ticketType);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without buildBundle's extras this is null, and initViews then fails on ticketType.descr.
        ticketType = (TicketType) getIntent().getSerializableExtra(KEY_TICKET_TYPE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qure_result);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // The adapter reads datas directly, so later changes to the list only need
        // notifyDataSetChanged.
        adapter = new OpenResultAdapter(this, datas);
        binding.lvResult.setAdapter(adapter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.tvTitle.setTitle(ticketType.descr);
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // tag(this) marks the request with this activity for OkGo's cancel-by-tag. No page is
        // sent, so this screen makes a single request.
        OkGo.<ShowApiClassResponse<OpenResultBody>>get("http://route.showapi.com/44-2/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", ticketType.code)
                .params("count", String.valueOf(COUNT))
                .execute(new DialogCallback<ShowApiClassResponse<OpenResultBody>>(this, true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<OpenResultBody>> response) {
                        OpenResultBody body = response.body().showapi_res_body;
                        // A reply without draws leaves the list as it was.
                        if (body != null && body.getResult() != null) {
                            // Clearing first makes a repeated load replace the rows rather than
                            // append duplicates.
                            datas.clear();
                            datas.addAll(body.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // A failed request keeps whatever rows are shown, and nothing retries.
                    @Override
                    public void onError(Response<ShowApiClassResponse<OpenResultBody>> response) {
                    }
                });
    }
}
