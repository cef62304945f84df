/*
 * Runs a chat screen. A send tap appends the user's trimmed text as a right-side message, clears
 * the input and sends a GET to the Tuling API. The parsed reply is appended as a left-side
 * message. datas is shared with ImMessageAdapter, so each append is followed by
 * notifyDataSetChanged. DialogCallback decodes replies into MessageEntity without showing a
 * progress dialog.
 */
package com.pelnelio.conet.euboxm.ui.activity.find;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActTulingHomeBinding;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter.ImMessageAdapter;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean.MessageEntity;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.util.KeyBoardUtil;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能聊天: each message the user sends goes to the Tuling chat API; its reply is appended to the
 * chat. A link reply (code 200000) shows its url after its text; a news reply (code 302000) shows
 * 点击查看, and a tap lists its items.
 */
public class TulingHomeActivity extends BaseActivity {

    /**
     * Request endpoint; key and info are sent as query parameters.
     */
    private static final String URL = "http://www.tuling123.com/openapi/api";
    /**
     * Sent as the key parameter of every request.
     */
    private static final String KEY = "YOUR_TULING_API_KEY";
    /**
     * Reply codes compared with MessageEntity.getCode in sendMessage; replies with any other code
     * show only their text.
     */
    public static final int CODE_LINK = 200000;
    public static final int CODE_NEWS = 302000;

    ActTulingHomeBinding binding;
    /**
     * Holds both sides of the chat in display order; the adapter reads this same list.
     */
    List<MessageEntity> datas = new ArrayList<>();
    private ImMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.act_tuling_home);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        adapter = new ImMessageAdapter(this, datas);
        binding.lvMessage.setAdapter(adapter);
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.etMessage.getText().toString().trim();
                // Blank or whitespace-only input sends nothing.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                MessageEntity message = new MessageEntity();
                message.setType(ImMessageAdapter.TYPE_RIGHT);
                message.setTime(System.currentTimeMillis());
                message.setText(text);
                // The user's message is shown before the request goes out, so it appears even if
                // no reply ever comes.
                datas.add(message);
                adapter.notifyDataSetChanged();
                binding.etMessage.setText("");
                sendMessage(text);
                KeyBoardUtil.hideKeyboard(TulingHomeActivity.this);
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.tvTitle.setTitle("智能聊天");
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
    }

    private void sendMessage(String text) {
        // tag(this) marks the request with this activity, which lets OkGo cancel it by that tag.
        OkGo.<MessageEntity>get(URL)
                .tag(this)
                .params("key", KEY)
                .params("info", text)
                .execute(new DialogCallback<MessageEntity>(this, false) {
                    @Override
                    public void onSuccess(Response<MessageEntity> response) {
                        MessageEntity reply = response.body();
                        // A null body adds nothing to the chat.
                        if (reply == null) {
                            return;
                        }
                        reply.setType(ImMessageAdapter.TYPE_LEFT);
                        reply.setTime(System.currentTimeMillis());
                        if (reply.getCode() == CODE_LINK) {
                            // For example, text "T" with url "U" becomes "T\nU", shown as two
                            // lines in the bubble.
                            reply.setText(reply.getText() + "\n" + reply.getUrl());
                        } else if (reply.getCode() == CODE_NEWS) {
                            reply.setText(reply.getText() + "\n点击查看");
                        }
                        datas.add(reply);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<MessageEntity> response) {
                    }
                });
    }
}
