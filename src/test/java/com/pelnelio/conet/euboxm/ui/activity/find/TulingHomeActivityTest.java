/*
 * Tests the chat screen TulingHomeActivity, reached by showing FragmentFourStyle20 as
 * MainActivity's only tab and clicking its first tile. On the sample data, a sent message and its
 * reply become rows of the right and left types. A link reply's URL is a coloured span that opens
 * ZXSCWebViewActivity on tap, and a news reply opens a dialog list on tap. Two tests start no
 * server; they add rows straight to datas to check long-press copy and delete and the times shown
 * above messages. With an empty data folder, the request fails and leaves only the sent message.
 */
package com.pelnelio.conet.euboxm.ui.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter.ImMessageAdapter;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean.MessageEntity;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentFourStyle20;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.WebServiceStandIn;

/** The chat robot, opened from the default home's "mine" tab, answered by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TulingHomeActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        // The long-press and time tests start no server, so server stays null for them.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aMessageIsShownOnTheRightAndItsReplyOnTheLeft() throws Exception {
        server = StandIns.startWithSampleData();
        TulingHomeActivity chat = open();
        send(chat, "你好");
        // The reply arrives asynchronously, so runUntil idles the looper until both the message
        // and the reply are rows.
        assertTrue(StandIns.runUntil(() -> chat.datas.size() == 2));
        assertEquals(ImMessageAdapter.TYPE_RIGHT, chat.datas.get(0).getType());
        assertEquals(ImMessageAdapter.TYPE_LEFT, chat.datas.get(1).getType());
        assertEquals("你好", text(chat, 0, R.id.item_msg_content_msg));
        assertEquals("你好，我是聊天机器人", text(chat, 1, R.id.item_msg_content_msg));
        // A message sent moments ago shows its time as 刚刚.
        assertEquals("刚刚", text(chat, 0, R.id.item_msg_time));
        // An empty message is not sent.
        send(chat, "  ");
        // Two spaces count as empty, so datas keeps its two rows.
        assertEquals(2, chat.datas.size());
    }

    @Test
    public void aTapOpensALinkReplysPageOrListsANewsReplysItems() throws Exception {
        server = StandIns.startWithSampleData();
        TulingHomeActivity chat = open();
        send(chat, "开奖");
        assertTrue(StandIns.runUntil(() -> chat.datas.size() == 2));
        TextView content = row(chat, 1).findViewById(R.id.item_msg_content_msg);
        Spanned link = (Spanned) content.getText();
        ForegroundColorSpan[] spans = link.getSpans(0, link.length(), ForegroundColorSpan.class);
        // The reply to 开奖 has exactly one ForegroundColorSpan, and the text under it is the URL
        // itself.
        assertEquals(1, spans.length);
        assertEquals("http://kaijiang.example.com/",
                link.subSequence(link.getSpanStart(spans[0]), link.getSpanEnd(spans[0])).toString());
        // A tap on the content opens that URL in ZXSCWebViewActivity, passed as the webUrl extra.
        content.performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(ZXSCWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://kaijiang.example.com/", page.getStringExtra("webUrl"));

        send(chat, "新闻");
        // Rows 2 and 3 are the 新闻 message and its news reply.
        assertTrue(StandIns.runUntil(() -> chat.datas.size() == 4));
        assertNull(ShadowDialog.getLatestDialog()); // the list waits for the tap
        content = row(chat, 3).findViewById(R.id.item_msg_content_msg);
        assertEquals("亲，已帮你找到相关新闻\n点击查看", content.getText().toString());
        content.performClick();
        // Idles the main looper so the dialog the tap opens is shown and its list laid out before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView news = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The sample news reply holds two items. Child 1 has a title and a source but no icon, and
        // child 0 has an icon URL that loads asynchronously.
        assertEquals(2, news.getChildCount());
        assertEquals("大乐透奖池新高", ((TextView) news.getChildAt(1).findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("来自体彩网", ((TextView) news.getChildAt(1).findViewById(R.id.tv_news_content)).getText().toString());
        ImageView icon = news.getChildAt(0).findViewById(R.id.iv_news_icon);
        assertTrue(StandIns.runUntil(() -> icon.getDrawable() != null)); // the item's icon url
        assertNull(((ImageView) news.getChildAt(1).findViewById(R.id.iv_news_icon)).getDrawable()); // no icon
    }

    @Test
    public void aLongPressCopiesOrDeletesAMessage() {
        // The adapter reads datas directly, as its count of 2 shows, so rows added to the list
        // need no server and no notify.
        TulingHomeActivity chat = Robolectric.buildActivity(TulingHomeActivity.class).setup().get();
        for (String text : new String[] {"第一条", "第二条"}) {
            MessageEntity message = new MessageEntity();
            message.setText(text);
            chat.datas.add(message);
        }
        longPressThenChoose(chat, 1, 0); // 复制
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying row 1 puts its text on the clipboard and leaves both rows in place.
        assertEquals("第二条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(2, chat.binding.lvMessage.getAdapter().getCount());

        longPressThenChoose(chat, 0, 1); // 删除
        // Deleting row 0 leaves 第二条 as the only row, now at position 0.
        assertEquals(1, chat.binding.lvMessage.getAdapter().getCount());
        assertEquals("第二条", text(chat, 0, R.id.item_msg_content_msg));
    }

    @Test
    public void theTimeShowsOnTheFirstMessageAndAfterMoreThanAMinute() {
        TulingHomeActivity chat = Robolectric.buildActivity(TulingHomeActivity.class).setup().get();
        // Times start from noon two days back. The first two are 60000 ms apart, the third is noon
        // yesterday, and the last three are 330, 10 and 9 seconds before now.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -2);
        long twoDaysAgo = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long now = System.currentTimeMillis();
        long[] times = {twoDaysAgo, twoDaysAgo + 60000, day.getTimeInMillis(), now - 330000, now - 10000,
                now - 9000};
        for (long time : times) {
            MessageEntity message = new MessageEntity();
            message.setTime(time);
            message.setText("m");
            chat.datas.add(message);
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(twoDaysAgo);
        // A time shows on the first message and wherever more than a minute passed since the one
        // before. The gap of exactly 60000 ms hides it on row 1, and the 1000 ms gap hides it on
        // row 5. 330 s ago reads 5分钟前, and 10 s ago reads 刚刚.
        String[] shown = {date + " 12:00", null, "昨天 12:00", "5分钟前", "刚刚", null};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], text(chat, i, R.id.item_msg_time));
        }
    }

    @Test
    public void aFailedRequestShowsNoReply() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        TulingHomeActivity chat = open();
        send(chat, "你好");
        // Waits for the error to reach the main looper, then runs it.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Only the sent message remains, because the failure adds no reply row, and the screen
        // stays open.
        assertEquals(1, chat.datas.size());
        assertFalse(chat.isFinishing());
    }

    private static TulingHomeActivity open() {
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS,
                new String[] {FragmentFourStyle20.class.getName()});
        // FragmentFourStyle20 is the only tab, so its ll_item1 tile is in the activity's views and
        // its click starts the chat.
        Activity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        home.findViewById(R.id.ll_item1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(TulingHomeActivity.class, intent).setup().get();
    }

    private static void send(TulingHomeActivity chat, String message) {
        chat.binding.etMessage.setText(message);
        // The click reads etMessage, so the text must be set first.
        chat.binding.btnSend.performClick();
    }

    private static void longPressThenChoose(TulingHomeActivity chat, int position, int choice) {
        // A long press on a row's content opens a dialog listing 复制 at position 0 and 删除 at
        // position 1. choice is the position tapped.
        row(chat, position).findViewById(R.id.item_msg_content_msg).performLongClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("复制", choices.getAdapter().getItem(0));
        assertEquals("删除", choices.getAdapter().getItem(1));
        choices.performItemClick(null, choice, choice);
    }

    private static View row(TulingHomeActivity chat, int position) {
        ListView list = chat.binding.lvMessage;
        // Builds a fresh row with no recycled view, so it reflects datas as it is now.
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of a row's view, or null when the view is hidden. */
    private static String text(TulingHomeActivity chat, int position, int id) {
        TextView view = row(chat, position).findViewById(id);
        // Rows with no time to show hide the view, so null here means hidden, not empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }
}
