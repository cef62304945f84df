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
import com.pelnelio.conet.euboxm.databinding.ActivityQureResultHistoryBinding;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史开奖: the draw history of one lottery kind (the TicketType under KEY_TICKET_TYPE), newest
 * first, PAGE_SIZE draws a page; scrolling to the end asks for the next page until a short page
 * ends the history.
 */
public class HistoryActivity extends BaseActivity {
    /** The bundle key of the TicketType; ParityTrendActivity.buildBundle writes it. */
    public static final String KEY_TICKET_TYPE = "ticket_type";
    private static final int PAGE_SIZE = 20;

    ActivityQureResultHistoryBinding binding;
    private TicketType ticketType;
    List<OpenResult> datas = new ArrayList<>();
    private OpenResultAdapter adapter;
    /** The last page received (1-based); 0 before the first. */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ticketType = (TicketType) getIntent().getSerializableExtra(KEY_TICKET_TYPE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qure_result_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // The footer goes in before the adapter is set.
        binding.loadMore.useDefaultHeader();
        adapter = new OpenResultAdapter(this, datas);
        binding.lvHistory.setAdapter(adapter);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                queryData(page + 1);
            }
        });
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
        queryData(1);
    }

    public void queryData(final int requestPage) {
        OkGo.<ShowApiClassResponse<OpenResultBody>>get("http://route.showapi.com/44-2/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .params("code", ticketType.code)
                .params("count", String.valueOf(PAGE_SIZE))
                .params("page", String.valueOf(requestPage))
                .execute(new DialogCallback<ShowApiClassResponse<OpenResultBody>>(this, true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<OpenResultBody>> response) {
                        OpenResultBody body = response.body().showapi_res_body;
                        List<OpenResult> rows = body == null ? null : body.getResult();
                        int size = rows == null ? 0 : rows.size();
                        if (size > 0) {
                            page = requestPage;
                            datas.addAll(rows);
                            adapter.notifyDataSetChanged();
                        }
                        // A page shorter than PAGE_SIZE is the last one.
                        binding.loadMore.loadMoreFinish(datas.isEmpty(), size == PAGE_SIZE);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<OpenResultBody>> response) {
                        // The same page is asked again on the next scroll to the end.
                        binding.loadMore.loadMoreFinish(datas.isEmpty(), true);
                    }
                });
    }
}
