/*
 * These Robolectric tests cover the wear-circle feed, posting, a thread's comments and replies,
 * and search, against TestBackend. openCircle builds MainActivity, taps the circle tab and waits
 * for the first page of ten posts; row scrolls a post to the top of a ListView and returns its
 * view, and pullUp scrolls to the end and drags up to ask for the next page. popup and confirm
 * reach the latest popup window and dialog, where comment boxes, scores, reports and confirmations
 * appear. Each test checks both the screen (adapter items, texts, toasts, launched intents) and
 * the rows written to TestBackend.server.state. next reads from the main field that only
 * openCircle sets, so tests that build other activities directly read their own shadows instead.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtevan.wearapp.home.CircleSearchActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.home.MoreCommentActivity;
import com.ixtevan.wearapp.home.PhotoViewActivity;
import com.ixtevan.wearapp.home.ReleaseActivity;
import com.ixtevan.wearapp.home.SearchResultActivity;
import com.ixtevan.wearapp.home.ShopActivity;
import com.ixtevan.wearapp.home.ThreadDetailActivity;
import com.ixtevan.wearapp.home.TopicActivity;
import com.ixtevan.wearapp.home.bean.Thread;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.bean.User;
import com.ixtevan.wearapp.user.userCenter.MapViewSearchActivity;
import com.ixtevan.wearapp.user.userCenter.UserCenterActivity2;
import com.ixtevan.wearapp.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * Set only by openCircle; next depends on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /** Starts the app, taps the wear-circle tab and waits for the first page of the feed. */
    private ListView openCircle() {
        // A fresh activity each call, which also resets the feed to its first page.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        // Running the main looper lets the tab's fragment attach and send its first request before
        // the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.thread_lv);
        // Ten posts is the first page; tests below rely on the second page adding two more.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        return list;
    }

    /** The row of a post, scrolled to the top of the list. */
    private static View row(ListView list, int position) {
        // setSelection scrolls that position to the top, and idling runs the layout, so child 0 is
        // then that post's row.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }

    private static View popup(int id) {
        // Reads the most recently shown popup anywhere in the app; it must already be open, or
        // this throws a NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void confirm() {
        // Taps the sure button of the most recent dialog, the step that confirms scores and
        // deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
    }

    private static Thread post(ListView list, int position) {
        // Items of these feed adapters are Thread beans, so ids and like, follow and score flags
        // are read from the data rather than the row views.
        return (Thread) list.getAdapter().getItem(position);
    }

    /** Scrolls the list to its end and drags up on the refresh layout: the next page is asked for. */
    private static void pullUp(ListView list, View refresh) {
        // Scrolls 300 pixels at a time until the list cannot scroll down, so the drag below starts
        // at the list's end.
        while (list.canScrollVertically(1)) {
            list.scrollListBy(300);
        }
        long t = SystemClock.uptimeMillis();
        // Down at y 500 then move and up at y 100: an upward drag of 400 pixels, sent straight to
        // the layout's onTouchEvent with one timestamp for all three events.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 100, 0));
    }

    private Intent next() {
        // Clicks may post their launch to the main looper, so it is run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Waits on both the count and the first id, since a count alone can already match the previous
     * list: everyday and city both hold ten posts.
     */
    private static void tapAndWait(View view, ListView list, int count, int firstId) {
        view.performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == count && post(list, 0).getId() == firstId);
    }

    @Test
    public void feedTabsSortsPagingAndTaps() {
        TestBackend.login();
        // Longitude and latitude are put in storage before the feed opens and before the city
        // filter is tapped below.
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "current_longitude", "113.33");
        StorageUtil.setKeyValue(RuntimeEnvironment.getApplication(), "current_latitude", "23.13");
        ListView list = openCircle();
        // Newest first: the first page starts with post 12.
        assertEquals(12, post(list, 0).getId());
        // The list's parent is the refresh layout that takes the drag.
        pullUp(list, (View) list.getParent());
        // The second page adds two posts, 10 plus 2 = 12, ending with post 1.
        TestBackend.await(() -> list.getAdapter().getCount() == 12);
        assertEquals(1, post(list, 11).getId());
        // Each filter replaces the list: fashion has 5 posts from 17, everyday 10 from 12, city 10
        // from 11, and followed 4 from 10.
        tapAndWait(main.findViewById(R.id.fashion_btn), list, 5, 17);
        tapAndWait(main.findViewById(R.id.everyday_btn), list, 10, 12);
        tapAndWait(main.findViewById(R.id.city_lay), list, 10, 11);
        tapAndWait(main.findViewById(R.id.focus_lay), list, 4, 10);

        // In the followed list, post 2 carries pictures in a grid.
        GridView pics = row(list, 2).findViewById(R.id.thread_pic_gv);
        // getView builds a fresh cell for picture 1 instead of reading an attached child, which
        // the grid may not have yet.
        pics.getAdapter().getView(1, null, pics).findViewById(R.id.pic_iv).performClick();
        Intent photo = next();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // currPos is the tapped picture's index, and imgs holds all three pictures of the post.
        assertEquals(1, photo.getIntExtra("currPos", 0));
        assertEquals(3, photo.getStringArrayListExtra("imgs").size());
        // Post 0's author is a user, so its avatar opens the user center with userId "2"; post 2's
        // author is a shop, so its avatar opens ShopActivity.
        row(list, 0).findViewById(R.id.user_head).performClick();
        Intent user = next();
        assertEquals(UserCenterActivity2.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("userId"));
        row(list, 2).findViewById(R.id.user_head).performClick();
        Intent shop = next();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));
        row(list, 0).findViewById(R.id.thread_content).performClick();
        // threadId is an int extra: 10, the id of post 0 in the followed list.
        assertEquals(10, next().getIntExtra("threadId", 0));
        main.findViewById(R.id.search_btn).performClick();
        assertEquals(CircleSearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void likeUnlikeAndScoreAPost() {
        TestBackend.login();
        ListView list = openCircle();
        // Post 1 of the first page is post id 11, as the praises query below shows.
        row(list, 1).findViewById(R.id.zan_lay).performClick();
        // The item's isPraise flag changes only after the backend replies, so the toast and
        // counter are read after it turns 1.
        TestBackend.await(() -> post(list, 1).getIsPraise() == 1);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The row is fetched again because the list redraws it with the new count.
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.zan_num)).getText().toString());
        assertEquals(1, TestBackend.server.state.where("praises", "postId", 11).size());
        // A second tap on a liked post unlikes it, and its praise row is removed from the backend.
        row(list, 1).findViewById(R.id.zan_lay).performClick();
        TestBackend.await(() -> post(list, 1).getIsPraise() == 0);
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestBackend.server.state.where("praises", "postId", 11).size());

        // The fashion list is opened so that post 17 is the first row to score.
        tapAndWait(main.findViewById(R.id.fashion_btn), list, 5, 17);
        row(list, 0).findViewById(R.id.score_lay).performClick();
        ((SeekBar) popup(R.id.score_seek_bar)).setProgress(8);
        popup(R.id.score_submit).performClick();
        confirm();
        // isScore is a String flag here, unlike the int isPraise.
        TestBackend.await(() -> "1".equals(post(list, 0).getIsScore()));
        assertEquals("评分提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8/8", ((TextView) row(list, 0).findViewById(R.id.score_value)).getText().toString());
        assertEquals(8, TestBackend.server.state.where("scores", "postId", 17).get(0).get("score").getAsInt());
    }

    @Test
    public void followAndUnfollowAUserAndAShop() {
        TestBackend.login();
        ListView list = openCircle();
        // The tap is on row 1, but the follow state is checked on item 8, so the change reaches
        // items other than the tapped one.
        row(list, 1).findViewById(R.id.focus_btn).performClick();
        TestBackend.await(() -> post(list, 8).getIsFollow() == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // One follows row links user 1 to user 3, the tapped post's author.
        assertEquals(1, TestBackend.server.state.where("follows", "followUserId", 3).stream()
                .filter(f -> f.get("userId").getAsInt() == 1).count());
        // Tapping again unfollows, and item 8's flag returns to 0.
        row(list, 1).findViewById(R.id.focus_btn).performClick();
        TestBackend.await(() -> post(list, 8).getIsFollow() == 0);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // Post 5's author is a shop, so following it writes followAdminId 2 instead of
        // followUserId.
        row(list, 5).findViewById(R.id.focus_btn).performClick();
        TestBackend.await(() -> post(list, 5).getIsFollow() == 1);
        assertEquals(1, TestBackend.server.state.where("follows", "followAdminId", 2).stream()
                .filter(f -> f.get("userId").getAsInt() == 1).count());
    }

    @Test
    public void reportThenShieldAnAuthorAndShareAPost() {
        TestBackend.login();
        ListView list = openCircle();
        // iv_shield opens a popup offering report and shield.
        row(list, 1).findViewById(R.id.iv_shield).performClick();
        popup(R.id.tv_complaint).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.iv_shield).performClick();
        popup(R.id.tv_shield).performClick();
        // Shielding the author drops the post from the list, 10 down to 9, and post 10 moves up to
        // position 1.
        TestBackend.await(() -> list.getAdapter().getCount() == 9);
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, post(list, 1).getId());

        // The test expects sharing to fail here and show the failure toast.
        row(list, 0).findViewById(R.id.share_lay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        // No login, so taps that need an account start LoginActivity.
        ListView list = openCircle();
        row(list, 1).findViewById(R.id.zan_lay).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The followed filter also needs an account; the list keeps its first page of 10.
        main.findViewById(R.id.focus_lay).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(10, list.getAdapter().getCount());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Width exactly 1080, height at most 4000, so the RecyclerView attaches its rows and
        // getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void picture(String name, int size) throws IOException {
        // Writes into the public Pictures folder, where the picker in pickPhotos finds the file.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            // A size of 0 leaves an empty file, which the publish step below reports as a damaged
            // picture.
            if (size > 0) {
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Taps the add tile of ReleaseActivity; the picker stand-in answers with the Pictures folder. */
    private static void pickPhotos(ReleaseActivity release) {
        // The add tile is the list's last child.
        RecyclerView photos = laidOut(release.findViewById(R.id.fabu_rv));
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // Idling delivers the picked photos back to the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postADailyThreadWithPhotoTopicAndPlace() throws IOException {
        TestBackend.login();
        // An 8 by 8 PNG, a readable picture for the post.
        picture("look.png", 8);
        ListView list = openCircle();
        main.findViewById(R.id.send_thread).performClick();
        popup(R.id.day_post).performClick();
        // The release screen is started for a result; it is built from that very intent so its
        // extras are what the feed sent.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, start).setup().get();
        pickPhotos(release);
        // Two items: the picked photo plus the add tile.
        assertEquals(2, ((RecyclerView) release.findViewById(R.id.fabu_rv)).getAdapter().getItemCount());
        ((EditText) release.findViewById(R.id.et_content)).setText("新的一身");
        release.findViewById(R.id.select_topic).performClick();
        ShadowActivity.IntentForResult topicStart = shadowOf(release).getNextStartedActivityForResult();
        // Robolectric passes no results between separately built activities, so TopicActivity is
        // built from the request and its result is fed back by hand.
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, topicStart.intent).setup().get();
        RecyclerView rows = topics.findViewById(R.id.recyclerview);
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        laidOut(rows).getChildAt(1).performClick();
        shadowOf(release).receiveResult(topicStart.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The chosen topic, row 1, shows wrapped in # marks.
        assertEquals("#夏日清凉#", ((TextView) release.findViewById(R.id.tv_topic)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.address_select).performClick();
        ShadowActivity.IntentForResult place = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(MapViewSearchActivity.class.getName(), place.intent.getComponent().getClassName());
        // The place picker is asked for with type "topic".
        assertEquals("topic", place.intent.getStringExtra("type"));
        // Instead of running the map screen, its result is faked with the place in the des extra.
        shadowOf(release).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("des", "广州塔"));

        release.findViewById(R.id.tv_right).performClick();
        // Publishing finishes the release screen after the backend accepts the post.
        TestBackend.await(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // 17 posts exist after reset, so the new one gets id 18.
        JsonObject saved = TestBackend.server.state.find("posts", 18);
        // Type "1" comes from the day_post choice in the feed's popup.
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("新的一身", saved.get("content").getAsString());
        // The topic is stored without the # marks shown on screen.
        assertEquals("夏日清凉", saved.get("topicName").getAsString());
        assertEquals("广州塔", saved.get("position").getAsString());
        assertEquals(1, saved.getAsJsonArray("pics").size());
        // Handing the release result to the feed makes it reload, and post 18 then comes first.
        shadowOf(main).receiveResult(start, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        TestBackend.await(() -> post(list, 0).getId() == 18);
    }

    @Test
    public void postTextIsCutAt500AndPublishNeedsAReadablePhoto() throws IOException {
        TestBackend.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("type", "0");
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, start).setup().get();
        EditText text = release.findViewById(R.id.et_content);
        // A char[501] is all NUL characters; replacing them gives 501 copies of one character, one
        // more than the limit.
        text.setText(new String(new char[501]).replace('\0', '衣'));
        // The field keeps only 500 characters, and the counter shows 500/500.
        assertEquals(500, text.length());
        assertEquals("500/500", ((TextView) release.findViewById(R.id.tv_num_limit)).getText().toString());
        // Publishing without a picture only shows a toast.
        release.findViewById(R.id.tv_right).performClick();
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        // An empty file named broken.jpg; a new release screen picks it up from the Pictures
        // folder.
        picture("broken.jpg", 0);
        release = Robolectric.buildActivity(ReleaseActivity.class, start).setup().get();
        pickPhotos(release);
        release.findViewById(R.id.tv_right).performClick();
        assertEquals("所选图片损坏，无法上传", ShadowToast.getTextOfLatestToast());
        // Neither attempt saved a post: the count stays at the 17 after reset.
        assertEquals(17, TestBackend.server.state.rows("posts").size());
    }

    @Test
    public void readAThreadWithItsCommentsAndReplies() {
        TestBackend.login();
        // threadId is passed as an int extra.
        ThreadDetailActivity detail = Robolectric.buildActivity(ThreadDetailActivity.class,
                new Intent().putExtra("threadId", 1)).setup().get();
        ListView comments = detail.findViewById(R.id.comments_lv);
        TestBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        assertEquals("小林", ((TextView) detail.findViewById(R.id.user_name)).getText().toString());
        assertEquals("周末逛街的一身，简单舒服。#今日穿搭#", ((TextView) detail.findViewById(R.id.thread_content)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.zan_num)).getText().toString());
        assertEquals("5", ((TextView) detail.findViewById(R.id.comments_num)).getText().toString());
        View first = comments.getAdapter().getView(1, null, comments);
        ListView replies = first.findViewById(R.id.child_comment_lv);
        // The comment row shows two replies and a go_more_comment link, while the replies page
        // below reports three.
        assertEquals(2, replies.getAdapter().getCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.go_more_comment).getVisibility());
        first.findViewById(R.id.go_more_comment).performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        // commentId is an int, 1 for this comment.
        assertEquals(1, more.getIntExtra("commentId", 0));
        MoreCommentActivity page = Robolectric.buildActivity(MoreCommentActivity.class, more).setup().get();
        TestBackend.await(() -> "3条回复".equals(((TextView) page.findViewById(R.id.comments_num)).getText().toString()));

        // Eleven replies: the second page holds the eleventh, once.
        for (int i = 0; i < 8; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("postId", 1);
            reply.addProperty("userId", 3);
            reply.addProperty("parentId", 1);
            reply.addProperty("toUserId", 2);
            reply.addProperty("content", "同问");
            TestBackend.server.state.insert("comments", reply);
        }
        // A new MoreCommentActivity reads the grown reply list from the start.
        MoreCommentActivity eleven = Robolectric.buildActivity(MoreCommentActivity.class, more).setup().get();
        TextView count = eleven.findViewById(R.id.comments_num);
        // The count follows the loaded replies: 10 after the first page, 11 after the pull.
        TestBackend.await(() -> "10条回复".equals(count.getText().toString()));
        pullUp(eleven.findViewById(R.id.comment_lv), eleven.findViewById(R.id.refresh_lay));
        TestBackend.await(() -> "11条回复".equals(count.getText().toString()));
    }

    @Test
    public void commentOnAThreadAndReplyToAComment() {
        TestBackend.login();
        ThreadDetailActivity detail = Robolectric.buildActivity(ThreadDetailActivity.class,
                new Intent().putExtra("threadId", 1)).setup().get();
        ListView comments = detail.findViewById(R.id.comments_lv);
        TestBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        // An empty comment is refused with a toast before any request.
        detail.findViewById(R.id.comment_btn).performClick();
        popup(R.id.send_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup(R.id.comment_content_et)).setText("好搭配");
        popup(R.id.send_comment).performClick();
        // The new comment adds a third item to the list.
        TestBackend.await(() -> comments.getAdapter().getCount() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Tapping a comment's text opens the same popup as a reply to that comment.
        comments.getAdapter().getView(2, null, comments).findViewById(R.id.comment_content).performClick();
        ((EditText) popup(R.id.comment_content_et)).setText("谢谢");
        popup(R.id.send_comment).performClick();
        // The thread's comment count goes from 5 to 7: the comment and the reply both count.
        TestBackend.await(() -> "7".equals(((TextView) detail.findViewById(R.id.comments_num)).getText().toString()));
        // The reply is stored as comment 9, addressed to user 2.
        JsonObject reply = TestBackend.server.state.find("comments", 9);
        assertEquals("谢谢", reply.get("content").getAsString());
        assertEquals(2, reply.get("toUserId").getAsInt());
    }

    @Test
    public void deleteMyOwnReplyInTheThreadAndInMoreReplies() {
        TestBackend.login();
        ThreadDetailActivity detail = Robolectric.buildActivity(ThreadDetailActivity.class,
                new Intent().putExtra("threadId", 1)).setup().get();
        ListView comments = detail.findViewById(R.id.comments_lv);
        TestBackend.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        ListView replies = comments.getAdapter().getView(1, null, comments).findViewById(R.id.child_comment_lv);
        // Reply 1 is not user 1's, so its delete icon is invisible; reply 0 is, so it can be
        // deleted.
        assertEquals(View.INVISIBLE, replies.getAdapter().getView(1, null, replies).findViewById(R.id.comment_delete).getVisibility());
        replies.getAdapter().getView(0, null, replies).findViewById(R.id.comment_delete).performClick();
        confirm();
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, find returns null for comment 2.
        assertEquals(null, TestBackend.server.state.find("comments", 2));

        // Opening the replies with both threadId and commentId lists the two replies left.
        MoreCommentActivity page = Robolectric.buildActivity(MoreCommentActivity.class,
                new Intent().putExtra("threadId", 1).putExtra("commentId", 1)).setup().get();
        ListView rows = page.findViewById(R.id.comment_lv);
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Tapping a reply row opens the reply popup.
        rows.getAdapter().getView(0, null, rows).performClick();
        ((EditText) popup(R.id.comment_content_et)).setText("好呀");
        popup(R.id.send_comment).performClick();
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        // The new reply, at index 2, is deleted again, leaving 2 rows and the count "2条回复".
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.comment_delete).performClick();
        confirm();
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("2条回复", ((TextView) page.findViewById(R.id.comments_num)).getText().toString());
    }

    @Test
    public void searchPostsUsersAndShopsWithLikesAndFollows() {
        TestBackend.login();
        // A user whose nickname contains the search keyword; insert gives it an id, read back at
        // the end.
        JsonObject dresser = new JsonObject();
        dresser.addProperty("nickname", "装扮师");
        TestBackend.server.state.insert("users", dresser);
        openCircle();
        main.findViewById(R.id.search_btn).performClick();
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class, next()).setup().get();
        // Searching with an empty field only shows a toast.
        search.findViewById(R.id.search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_content)).setText("装");
        search.findViewById(R.id.search).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("装", open.getStringExtra("keywords"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        ListView posts = result.findViewById(R.id.search_result);
        // Two posts match the keyword; the first is post 8.
        TestBackend.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 2);
        assertEquals(8, post(posts, 0).getId());
        row(posts, 0).findViewById(R.id.zan_lay).performClick();
        TestBackend.await(() -> post(posts, 0).getIsPraise() == 1);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        result.findViewById(R.id.user_tv).performClick();
        ListView people = result.findViewById(R.id.search_user_result);
        // The same ListView serves users and shops: 1 user matches, then 4 shops.
        TestBackend.await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 1);
        result.findViewById(R.id.seller_tv).performClick();
        TestBackend.await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 4);
        people.getAdapter().getView(0, null, people).findViewById(R.id.focus_btn).performClick();
        // The follow flag is the String from getIsFllow, "1" once followed.
        TestBackend.await(() -> "1".equals(((User) people.getAdapter().getItem(0)).getIsFllow()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A shop row's avatar opens ShopActivity with shopId "2".
        people.getAdapter().getView(0, null, people).findViewById(R.id.user_head).performClick();
        Intent shop = shadowOf(result).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shopId"));
        // Runs pending work before switching tabs, so the list refills with users.
        shadowOf(Looper.getMainLooper()).idle();
        // the users tab after the shops tab lists users again, and a user's avatar opens the user
        result.findViewById(R.id.user_tv).performClick();
        TestBackend.await(() -> people.getAdapter().getCount() == 1);
        people.getAdapter().getView(0, null, people).findViewById(R.id.user_head).performClick();
        Intent user = shadowOf(result).getNextStartedActivity();
        assertEquals(UserCenterActivity2.class.getName(), user.getComponent().getClassName());
        // The userId extra is the inserted user's id as a String.
        assertEquals(String.valueOf(dresser.get("id").getAsInt()), user.getStringExtra("userId"));
    }

    @Test
    public void shopResultsPageByTheShopTotal() {
        // Eight more shops match the keyword, so 4 + 8 = 12: a first page of 10, then the pull
        // brings 2 more; no login is needed.
        for (int k = 0; k < 8; k++) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shopName", "时装" + k);
            TestBackend.server.state.insert("shops", shop);
        }
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keywords", "装")).setup().get();
        ListView posts = result.findViewById(R.id.search_result);
        TestBackend.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 2);
        result.findViewById(R.id.seller_tv).performClick();
        ListView shops = result.findViewById(R.id.search_user_result);
        TestBackend.await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 10);
        // The shop results have their own refresh layout, refreshLayout, which takes the drag.
        pullUp(shops, result.findViewById(R.id.refreshLayout));
        TestBackend.await(() -> shops.getAdapter().getCount() == 12);
    }
}
