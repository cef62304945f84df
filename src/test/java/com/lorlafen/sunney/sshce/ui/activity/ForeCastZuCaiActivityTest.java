/*
 * Tests ForeCastZuCaiActivity, one expert's page, opened from the expert grid of
 * FragmentTwoStyle3. The tests cover the title and header row with name, speciality and
 * introduction, and paging by ten with ArticleLists.scrollToEnd and its footer text. They also
 * cover pull-to-refresh reloading the first page, refreshes and pages made while the Bmob data
 * file is missing, and a query error. Some tests rewrite the tables into a temporary folder first.
 * Each test starts its own WebServiceStandIn, and stop() ends it.
 */
package com.lorlafen.sunney.sshce.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentTwoStyle3;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import cn.bmob.v3.BmobQuery;
import standin.WebServiceStandIn;

/** An expert's page, opened from the forecast tab's grid: 王老师 (typeId 1) has 12 sample articles. */
@RunWith(RobolectricTestRunner.class)
public class ForeCastZuCaiActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by every test; stop() relies on that.
     */
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheExpertOverHisArticlesAndOpensATappedOne() throws Exception {
        server = StandIns.startWithSampleData();
        final ForeCastZuCaiActivity expert = openFromGrid();
        // Child 1 of the title bar is the title; child 0, the back label, is tapped at the end of
        // this test.
        assertEquals("王老师", text(expert.binding.tvTitle.getChildAt(1)));
        assertEquals("王老师", text(expert.findViewById(R.id.item_plasortFragment_head_tv_name)));
        assertEquals("擅长：双色球红球分析", text(expert.findViewById(R.id.item_plasortFragment_head_tv_goodAt)));
        assertEquals("简介：王老师，多年研究双色球红球分析。", text(expert.findViewById(R.id.item_plasortFragment_head_tv_instroduction)));
        // The first page stops at 10 although 王老师 has 12 articles, so a page holds 10.
        assertTrue(StandIns.runUntil(() -> expert.datas.size() == 10));
        assertEquals("双色球第2026111期预测", expert.datas.get(0).getTitle());
        for (int i = 0; i < 10; i++) {
            // Every loaded article has castType 1, the expert's typeId, so only his articles were
            // fetched.
            assertEquals("1", expert.datas.get(i).getCastType());
        }

        // The expert's header is the list's first row.
        expert.binding.lvList.performItemClick(null, 2, 0);
        Intent article = shadowOf(expert).getNextStartedActivity();
        // The tap hands the article's link and title to the started activity as the extras webUrl
        // and article_title.
        assertEquals("http://news.example.com/article/49.html", article.getStringExtra("webUrl"));
        assertEquals("双色球第2026110期预测", article.getStringExtra("article_title"));
        // Tapping the back label finishes the activity.
        expert.binding.tvTitle.getChildAt(0).performClick();
        assertTrue(expert.isFinishing());
    }

    @Test
    public void scrollingLoadsEveryPageUntilTheLastShortOneAndRefreshReloadsTheFirstIntoTheList() throws Exception {
        // 34 articles: three full pages of 10 and a short last page of 4.
        server = StandIns.start(StandIns.SAMPLE_DATA, sampleWithArticlesOfWang(34));
        final ForeCastZuCaiActivity expert = openFromGrid();
        assertTrue(StandIns.runUntil(() -> expert.datas.size() == 10));
        // While more pages may follow, the footer text is empty.
        assertEquals("", footer(expert));
        // The size is read as soon as scrollToEnd returns, with no wait in between.
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(20, expert.datas.size());
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(30, expert.datas.size());
        assertEquals("", footer(expert));
        // The page of 4, shorter than 10, ends the list, and the footer then reports that there is
        // no more.
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(34, expert.datas.size());
        assertEquals("没有更多内容了", footer(expert));
        // Distinct objectIds show that no page repeated or overlapped another: 34 ids for 34 rows.
        Set<String> ids = new HashSet<>();
        for (_Article article : expert.datas) {
            ids.add(article.getObjectId());
        }
        assertEquals(34, ids.size());
        // A scroll after the last page asks for nothing and the count stays at 34.
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(34, expert.datas.size());

        // The refresh replaces all 34 rows with the first page of 10 instead of adding to them.
        ArticleLists.pullToRefresh(expert.binding.materialStylePtrFrame);
        assertEquals(10, expert.datas.size());
        // The header, the rows and the footer.
        assertEquals(12, expert.binding.lvList.getCount());
        assertFalse(expert.binding.materialStylePtrFrame.isRefreshing());
        // Paging resumes from the second page after the refresh: 10 + 10 = 20.
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(20, expert.datas.size());
    }

    @Test
    public void aRefreshOfAnExpertWithNoArticlesEnds() throws Exception {
        // 王老师 is given no articles; the refresh must still stop its spinner with nothing to list.
        server = StandIns.start(StandIns.SAMPLE_DATA, sampleWithArticlesOfWang(0));
        ForeCastZuCaiActivity expert = openFromGrid();
        ArticleLists.pullToRefresh(expert.binding.materialStylePtrFrame);
        assertTrue(expert.datas.isEmpty());
        assertFalse(expert.binding.materialStylePtrFrame.isRefreshing());
    }

    @Test
    public void aFailedPageEndsTheRefreshIsAskedForAgainAndARowTappedBeforeTheRefreshedPageIsSafe() throws Exception {
        // A private copy of the tables, so the test can delete and rewrite it without touching the
        // sample data.
        Path bmob = Files.copy(StandIns.SAMPLE_DATA.resolve("bmob.json"), folder.getRoot().toPath().resolve("bmob.json"));
        server = StandIns.start(StandIns.SAMPLE_DATA, bmob);
        final ForeCastZuCaiActivity expert = openFromGrid();
        // The tables' bytes, kept to restore the file after each deletion.
        byte[] tables = Files.readAllBytes(bmob);
        assertTrue(StandIns.runUntil(() -> expert.datas.size() == 10));
        // With the data file gone, the refresh fails, yet it must still end the refresh.
        Files.delete(bmob);
        ArticleLists.pullToRefresh(expert.binding.materialStylePtrFrame);
        assertFalse(expert.binding.materialStylePtrFrame.isRefreshing());
        // With the file back, the next scroll loads again and the list starts with the newest
        // article.
        Files.write(bmob, tables);
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals("双色球第2026111期预测", expert.datas.get(0).getTitle());
        // A page asked for while the file is gone fails; the next scroll after the file returns
        // asks for it again, and then all 12 articles are listed as 10 + 2.
        Files.delete(bmob);
        ArticleLists.scrollToEnd(expert.binding.lvList);
        Files.write(bmob, tables);
        ArticleLists.scrollToEnd(expert.binding.lvList);
        assertEquals(12, expert.datas.size());

        // The refresh empties the list 2 s after the pull; a shown row is tapped before the answer.
        expert.binding.materialStylePtrFrame.autoRefresh(true, 0);
        while (!expert.datas.isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Tapping a row while datas is empty must not throw, and the refreshed page of 10 must
        // still arrive after it.
        ArticleLists.tapRow(expert.binding.lvList, 1);
        assertTrue(StandIns.runUntil(() -> expert.datas.size() == 10));
    }

    @Test
    public void aBmobErrorEndsTheLoadingDialogAndLeavesTheListEmpty() throws Exception {
        server = StandIns.startWithSampleData();
        Intent intent = expertIntent();
        // The grid was filled first; only then is Bmob's data file pointed at a path that does not
        // exist, so the expert's query is the one that fails.
        System.setProperty(BmobQuery.DATA_FILE_PROPERTY, Paths.get("no-such-dir", "bmob.json").toString());
        ForeCastZuCaiActivity expert = Robolectric.buildActivity(ForeCastZuCaiActivity.class, intent).setup().get();
        // idle runs every task queued on the main looper, letting the failed query finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(expert.datas.isEmpty());
    }

    /** The sample tables with 王老师's articles (castType 1) replaced by count new ones. */
    private Path sampleWithArticlesOfWang(int count) throws Exception {
        Path sample = StandIns.SAMPLE_DATA.resolve("bmob.json");
        // bmob.json is one object whose members are tables, each a JSON array of rows.
        JsonObject tables = JsonParser.parseString(new String(Files.readAllBytes(sample), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray articles = new JsonArray();
        for (JsonElement row : tables.getAsJsonArray("_Article")) {
            // Keeps the articles of every other castType and drops only 王老师's.
            if (!"1".equals(row.getAsJsonObject().get("castType").getAsString())) {
                articles.add(row);
            }
        }
        for (int i = 0; i < count; i++) {
            JsonObject article = new JsonObject();
            // Ids w0, w1 and so on are unique, which the distinct-id check relies on.
            article.addProperty("objectId", "w" + i);
            // The minute is i, so times rise from 09:00 for i = 0 to 09:33 for i = 33; count must
            // stay below 60 for these to be valid minutes.
            article.addProperty("createdAt", String.format("2026-10-01 09:%02d:00", i));
            article.addProperty("title", "王老师的预测" + i);
            article.addProperty("castType", "1");
            articles.add(article);
        }
        tables.add("_Article", articles);
        // TemporaryFolder.newFile throws if bmob.json already exists there, so each test can call
        // this once.
        Path file = folder.newFile("bmob.json").toPath();
        Files.write(file, tables.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static ForeCastZuCaiActivity openFromGrid() throws Exception {
        return Robolectric.buildActivity(ForeCastZuCaiActivity.class, expertIntent()).setup().get();
    }

    /** Taps 王老师, the oldest of the four sample experts, in the forecast tab's grid. */
    private static Intent expertIntent() throws Exception {
        FragmentTwoStyle3 tab = (FragmentTwoStyle3) StandIns.homeTab(FragmentTwoStyle3.class);
        final RecyclerView grid = tab.getView().findViewById(R.id.rv_type_list);
        // Waits for all four expert cells; index 3 is the last cell.
        assertTrue(StandIns.runUntil(() -> grid.getChildCount() == 4));
        grid.getChildAt(3).performClick();
        // The Intent that Robolectric recorded for the tap, from which the tests build the
        // activity.
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    private static String footer(ForeCastZuCaiActivity expert) {
        // footView is the list's footer; its message stays empty while more pages may follow.
        return text(expert.footView.findViewById(R.id.tv_product_foot_msg));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
