/*
 * Links the game's social login to its own progress server. Platform FQL queries fill the player's
 * uid and the friend list into G.config, and HTTP posts send level progress and config data and
 * read friends' progress back. Handlers are built with the caller's JCodeExecutor, and most
 * success paths write to G.config and then call G.configSaver.save(). sendProgress is the only
 * method here that sets divUid, and submitConfigData stays idle while divUid is 0.
 * updateFriendsProgress chains requestFriends, a server call and a merge step, and
 * DownloadAsyncTask copies avatar images into local files under fb/.
 */
package com.altero.group.common;

import com.divmob.jarvis.android.shared.JAFbRequestHandler;
import com.s.m.future.core.JAsyncTask;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.http.JHttpRequest;
import com.s.m.future.http.JHttpResponseHandler;
import com.s.m.future.log.JLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFb {

    private MyFb() {
        // static utility class
    }

    /**
     * Queries the current user's uid, name and square picture and uses only the first row of the
     * reply. It builds a DownloadAsyncTask with the picture URL and the path fb/me.jpg, stores the
     * uid in G.config.userFacebookUid, and then runs loggedIn if it is not null.
     */
    public static void requestMe(final JCodeExecutor codeExecutor,
            final Runnable loggedIn) {
        G.flatformNative
                .fbRequest("SELECT uid, name, pic_square FROM user WHERE uid = me()",
                        new JAFbRequestHandler(codeExecutor) {

                            @Override
                            protected void sentOk(JSONArray dataArray) {
                                try {
                                    JSONObject info = dataArray.getJSONObject(0);
                                    JLogger.debug("request user ok: ", info);
                                    new DownloadAsyncTask(
                                            G.backgroundExecutorService,
                                            codeExecutor,
                                            info.get("pic_square").toString(),
                                            "fb/me.jpg");
                                    // The uid is stored before loggedIn runs, so the callback can
                                    // read it. A JSONException thrown earlier, for example from an
                                    // empty reply or a missing field, leaves the old uid in place
                                    // and skips loggedIn.
                                    G.config.userFacebookUid = info
                                            .get("uid").toString();
                                    if (loggedIn != null) {
                                        loggedIn.run();
                                    }
                                } catch (JSONException e) {
                                    JLogger.error("read json error", e);
                                }
                            }
                        });
    }

    /**
     * Replaces G.config.allFriends with the friends returned by the query, records lastGetFriends,
     * saves the config and then runs done. updateFriendsProgress passes its server step as done,
     * so the uids it sends come from the fresh list.
     */
    public static void requestFriends(final JCodeExecutor codeExecutor,
            final Runnable done) {
        JLogger.debug("fb: request friends");
        G.flatformNative
                .fbRequest("SELECT uid, name, pic_square FROM user WHERE uid IN (SELECT uid2 from friend WHERE uid1 = me())",
                        new JAFbRequestHandler(codeExecutor) {

                            @Override
                            protected void sentOk(JSONArray dataArray) {
                                try {
                                    JLogger.debug(
                                            "fb request respone: friends total: ",
                                            dataArray.length());
                                    // Clearing first makes each reply a full replacement. If a
                                    // later row fails to parse, the list keeps only the rows read
                                    // so far, while lastGetFriends, the save and done are all
                                    // skipped.
                                    G.config.allFriends.clear();
                                    int n = dataArray.length();
                                    for (int i = 0; i < n; i++) {
                                        JSONObject obj = dataArray
                                                .getJSONObject(i);
                                        String uid = obj.get("uid").toString();
                                        String name = obj.get("name")
                                                .toString();
                                        String avatar = obj.get("pic_square")
                                                .toString();
                                        JLogger.debug("fb friend: ", uid, " | ",
                                                name, " | ", avatar);
                                        // The three-argument constructor gives each friend
                                        // completedLevelIndex -1, meaning not playing yet, and 0
                                        // stars.
                                        G.config.allFriends
                                                .add(new FriendInfo(uid, name,
                                                        avatar));
                                    }
                                    G.config.lastGetFriends = System
                                            .currentTimeMillis();
                                    G.configSaver.save();
                                    if (done != null)
                                        done.run();
                                } catch (JSONException e) {
                                    JLogger.error("read json error", e);
                                }
                            }
                        });
    }

    /**
     * Sends the player's last completed level and its stars to server
     */
    public static void sendProgress(final JCodeExecutor codeExecutor) {
        // Nothing is sent before login, because fbid would have no uid to carry.
        if (!G.config.loggedInFacebook)
            return;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("fbid", G.config.userFacebookUid); // facebook
                                                          // uid

        properties.put("levelindex", G.config
                .getLastCompletedLevelIndex());

        // points is the star count of the last completed level only, so each post carries one
        // level index and its stars.
        properties.put(
                "points",
                G.config.getStarLevel(G.config
                        .getLastCompletedLevelIndex()));

        JLogger.debug("fb send progress: ", "");
        JHttpRequest.post(G.backgroundExecutorService, "",
                properties, new JHttpResponseHandler(codeExecutor) {

                    @Override
                    protected void run() {
                        // A failed request or a non-200 code changes nothing in the config.
                        if (requestSuccess && responseCode == 200) {
                            JLogger.debug("fb send progress response: ",
                                    response);
                            // The reply is a status integer, optionally followed by a server id.
                            // For example, "0 57" stores 57 in divUid, "0" alone stores 0, and "-1
                            // 57" goes to the error branch and leaves divUid unchanged.
                            Scanner sc = new Scanner(response);
                            // a non-negative first integer means success
                            if (sc.hasNextInt() && sc.nextInt() >= 0) {
                                int tmp = 0;
                                try {
                                    if (sc.hasNextInt()) {
                                        tmp = sc.nextInt();
                                    }
                                } catch (NumberFormatException e) {
                                    // value is not int
                                    JLogger.error(
                                            "send progress response parse error",
                                            e);
                                    sc.close();
                                }

                                JLogger.debug("fb send progress response: ",
                                        tmp);
                                // divUid is overwritten even when no second integer came. That
                                // leaves it at 0, which keeps submitConfigData returning early.
                                G.config.divUid = tmp;
                                G.configSaver.save();
                            } else {
                                JLogger.debug("server error: " + response);
                            }
                            sc.close();
                        } else {
                            JLogger.debug("can not send current playing progress to server");
                            return;
                        }
                    }
                });
    }

    /**
     * Sends all friends to server and receives their progress
     *
     * @return return true when friends are refreshed from server
     */
    public static boolean updateFriendsProgress(
            final JCodeExecutor codeExecutor,
            boolean forceGetFriends) {
        // Returns false at once when not logged in, or when less than 30 minutes (1,800,000 ms)
        // have passed since lastFriendsCheck; a check made 10 minutes ago does nothing.
        // lastFriendsCheck moves only in the merge step, so a failed server call lets the next
        // call try again immediately.
        long now = System.currentTimeMillis();
        if (!G.config.loggedInFacebook || now
                - G.config.lastFriendsCheck < 1000 * 60 * 30) {
            return false;
        }

        JLogger.debug("fb: update friends progress");

        // array of friend uid and completed levels
        final ArrayList<FriendInfo> friendsFromServer = new ArrayList<FriendInfo>();

        // Merge step. It matches each server entry to allFriends with indexOf, which uses
        // FriendInfo.equals and so compares uids ignoring case. It then rebuilds friendsPlayed
        // from the local name and avatar plus the server's level and stars. Server uids not found
        // in allFriends are dropped.
        final Runnable updateFriendProgress = new Runnable() {

            @Override
            public void run() {
                ArrayList<FriendInfo> allFriends = G.config.allFriends;
                ArrayList<FriendInfo> friendsPlayed = G.config.friendsPlayed;
                // friendsPlayed is shared config state, so it is cleared and refilled in place
                // rather than replaced.
                friendsPlayed.clear();
                ArrayList<String> downloadParams = new ArrayList<String>();

                for (FriendInfo f : friendsFromServer) {
                    int index = allFriends.indexOf(f);
                    // find friend by uid
                    if (index != -1) {
                        FriendInfo info = allFriends.get(index);
                        friendsPlayed
                                .add(new FriendInfo(info.uid, info.name,
                                        info.avatar, f.completedLevelIndex,
                                        f.stars));
                        // downloadParams holds url and path pairs in the order DownloadAsyncTask
                        // reads them. For example, friends 11 and 22 give [url11, fb/11.jpg,
                        // url22, fb/22.jpg].
                        String filePath = "fb/" + info.uid + ".jpg";
                        downloadParams.add(info.avatar);
                        downloadParams.add(filePath);
                    }

                }

                // sort list by stars
                Collections.sort(friendsPlayed);

                // By this point friendsPlayed is sorted by compareTo, most clamped stars first.
                // Collections.sort is stable, so friends with equal clamped stars keep the
                // server's order.
                G.config.lastFriendsCheck = System
                        .currentTimeMillis();
                G.configSaver.save();

                // Sizing the array to the list gives the String varargs the task constructor
                // takes. With no matches it is empty, and the task's loop runs zero times.
                String[] tmp = new String[downloadParams.size()];
                downloadParams.toArray(tmp);

                // download all friends' avatars
                new DownloadAsyncTask(G.backgroundExecutorService,
                        codeExecutor, tmp);
            }
        };

        // Server step. It posts the uids in G.config.allFriends, parses the reply into
        // friendsFromServer and then runs the merge step. It is run directly, or as
        // requestFriends' done callback once the list has been refetched.
        final Runnable contactServerForFriends = new Runnable() {

            @Override
            public void run() {

                JLogger.debug("fb: contact server for friends");

                // create string of all friend in config
                StringBuilder builder = new StringBuilder();
                for (FriendInfo f : G.config.allFriends) {
                    builder.append(f.uid).append(",");
                }
                // Removes the trailing comma, so uids 11 and 22 build "11,22," and then "11,22".
                // The check stops deleteCharAt from failing when there are no friends.
                if (builder.length() > 0)
                    builder.deleteCharAt(builder.length()-1);

                // Facebook Uid of all friends. comma separated, without any
                // spaces
                HashMap<String, Object> properties = new HashMap<String, Object>();
                properties.put("friendlist", builder.toString());

                JLogger.debug("contact server for friend: ", "");
                JHttpRequest.post(G.backgroundExecutorService, "",
                        properties, new JHttpResponseHandler(codeExecutor) {

                            @Override
                            protected void run() {
                                JLogger.debug(
                                        "fb contact server for friends respone: ",
                                        response);
                                // Failed requests and non-200 codes are only logged above. The
                                // merge does not run, so friendsPlayed and lastFriendsCheck keep
                                // their old values.
                                if (requestSuccess && responseCode == 200) {
                                    Scanner sc = new Scanner(response);
                                    // a non-negative first integer means
                                    // success
                                    if (sc.hasNextInt() && sc.nextInt() >= 0) {

                                        // Skips the rest of the status line so that the loop
                                        // starts on the first data line.
                                        if (sc.hasNextLine())
                                            sc.nextLine(); // read to next line

                                        // Cleared only once the status is accepted, so each
                                        // accepted reply replaces the entries of the previous one.
                                        friendsFromServer.clear();

                                        try {
                                            // each line: uid,levelindex,stars
                                            while (sc.hasNextLine()) {
                                                String[] parts = sc
                                                        .nextLine().split(
                                                        ",");
                                                // Lines with fewer than three comma-separated
                                                // fields, such as a blank line, are skipped. Fields
                                                // after the third are ignored.
                                                if (parts.length < 3)
                                                    continue;
                                                String uid = parts[0];
                                                String tmp = parts[1];
                                                String tmp2 = parts[2];
                                                // A bad number still adds the friend with 0
                                                // defaults. "77,x,2" gives level 0 and stars 0,
                                                // because parsing stops at the first failure, while
                                                // "77,4,x" gives level 4 and stars 0.
                                                int completedLevelIndex = 0;
                                                int stars = 0;
                                                try {
                                                    completedLevelIndex = Integer
                                                            .parseInt(tmp);
                                                    stars = Integer
                                                            .parseInt(tmp2);
                                                } catch (NumberFormatException e) {
                                                    JLogger.error(
                                                            "convert error",
                                                            e);
                                                }
                                                // name and avatar stay null here. The merge step
                                                // takes them from the matching allFriends entry.
                                                friendsFromServer
                                                        .add(new FriendInfo(
                                                                uid,
                                                                null,
                                                                null,
                                                                completedLevelIndex,
                                                                stars));
                                                JLogger.debug(
                                                        "friend from server: ",
                                                        uid, " | ",
                                                        completedLevelIndex);
                                            }
                                        } catch (NoSuchElementException e) {
                                            JLogger.error(
                                                    "http response scanner error",
                                                    e);
                                        }

                                        // Runs the merge even if the loop stopped on a scanner
                                        // error, using the entries parsed up to that point.
                                        updateFriendProgress.run();
                                    } else {
                                        JLogger.error("server error: ",
                                                response);
                                    }
                                    sc.close();
                                }
                            }
                        });
            } // end run
        }; // end contactServerForFriends;

        // refresh friends list after five days and call updateFriendProgress
        if (forceGetFriends || now - G.config.lastGetFriends >= 1000 * 60 * 60 * 24 * 5) {
            // Five days is 432,000,000 ms, which still fits in an int. Past that, or when forced,
            // the friend list is refetched and the server step runs as its callback. So true means
            // a refetch was started, not that progress has arrived.
            requestFriends(codeExecutor, contactServerForFriends);
            return true;
        } else {
            // Otherwise the cached allFriends list is sent straight to the server.
            contactServerForFriends.run();
            return false;
        }
    }

    /**
     * Posts a story with fixed text, link and picture through the platform hook. published runs
     * only when the reply holds at least one JSON object; an empty array makes getJSONObject(0)
     * throw JSONException, and published is skipped.
     */
    public static void publish(final JCodeExecutor codeExecutor,
            final Runnable published) {
        G.flatformNative
                .fbPublish(
                        "Dragon revenge",
                        "Dragon Revenge",
                        "Download Dragon Revenge see why thousands of people enjoy this game all over the world !\n"
                                + "Dragon Revenge is shoot 'em up arcade game , it's a fairy story about the adventure of the Dragon King's son to defeat the Dark Legion, and bring back the peace again.",
                        "market://details?id=com.example.game",
                        "https://images.example/game-banner.jpg",
                        new JAFbRequestHandler(codeExecutor) {

                            @Override
                            protected void sentOk(JSONArray dataArray) {
                                try {
                                    JSONObject info = dataArray.getJSONObject(0);
                                    JLogger.debug("publish ok ", info);
                                    if (published != null)
                                        published.run();
                                } catch (JSONException e) {
                                    JLogger.error("read json error", e);
                                }
                            }
                        });
    }

    /**
     * Sends data only when logged in, when divUid is nonzero and when at least one hour (3,600,000
     * ms) has passed since lastSubmitConfig. The whole serialized config from
     * configSaver.getDataString() goes up together with both ids.
     */
    public static void submitConfigData(JCodeExecutor codeExecutor) {
        long now = System.currentTimeMillis();
        if (!G.config.loggedInFacebook
                || G.config.divUid == 0
                || now - G.config.lastSubmitConfig < 1000 * 60 * 60)
            return;

        JLogger.debug("submit config data");

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("uid", G.config.divUid);
        properties.put("fbid", G.config.userFacebookUid);
        properties.put("config", G.configSaver.getDataString());

        JHttpRequest.post(G.backgroundExecutorService, "",
                properties, new JHttpResponseHandler(codeExecutor) {

                    @Override
                    protected void run() {
                        if (requestSuccess && responseCode == 200) {
                            Scanner sc = new Scanner(response);
                            // a non-negative first integer means success
                            if (sc.hasNextInt() && sc.nextInt() >= 0) {
                                // Only a non-negative status moves lastSubmitConfig, so a failure
                                // retries on the next call. This handler does not call
                                // configSaver.save() after the update.
                                G.config.lastSubmitConfig = System
                                        .currentTimeMillis();
                                JLogger.debug("submit config data ok");
                            } else {
                                JLogger.debug(
                                        "submit config data server error: ",
                                        response);
                            }
                            sc.close();
                        } else {
                            JLogger.debug("can not submit config data");
                        }
                    }
                });
    }

    /**
     * Copies each url and path pair in its params from the network into a local file, and reports
     * the number of files that finished to done.
     */
    private static class DownloadAsyncTask extends
            JAsyncTask<String, Integer, Integer> {

        /**
         * Size of the buffer used for each read-and-write step of a copy.
         */
        private static final int TEMPORARY_BYTE_ARRAY_SIZE = 2048;

        public DownloadAsyncTask(Executor backgroundExecutor,
                JCodeExecutor foregroundExecutor, String... params) {
            super(backgroundExecutor, foregroundExecutor, params);
        }

        @Override
        public Integer background(String... params) {
            OutputStream out = null;
            BufferedInputStream in = null;
            int completed = 0;
            // Walks params two at a time: params[i] is the source URL and params[i + 1] is the
            // local path. Four params give two downloads, and an odd trailing URL fails on
            // params[i + 1] and counts as a failure.
            for (int i = 0, n = params.length; i < n; i += 2) {
                // Counted before the attempt and taken back in the catch, so completed ends as the
                // number of pairs that finished. For example, 3 pairs with 1 failure return 2.
                completed++;
                try {
                    in = new BufferedInputStream(new URL(params[i])
                            .openStream());
                    out = JFileHandle.local(params[i + 1]).write(false);
                    byte[] data = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
                    int count;
                    // Copies until read returns -1 and writes only count bytes, because a chunk,
                    // the last one in particular, may be shorter than the buffer.
                    while ((count = in.read(data)) != -1) {
                        out.write(data, 0, count);
                    }
                    JLogger.debug("dowloaded: ", params[i], " | ", params[i + 1]);
                } catch (Exception e) {
                    JLogger.error("Error while download file from url", e);
                    completed--;
                } finally {
                    // Closes the streams after each pair. A close error is only logged and does
                    // not change completed.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        JLogger.error("Error while closing stream", e);
                    }
                }
            }
            return completed;
        }

        /**
         * Progress is never reported; only the final count reaches done.
         */
        @Override
        public void updateProgress(Integer progress) {
        }

        @Override
        public void done(Integer result) {
            JLogger.debug("download completed: " + result);
        }
    }

    /**
     * One friend: uid, name and avatar come from the social query, and level and stars come from
     * the server. Equality is by uid, ignoring case, and ordering is by stars, highest first.
     */
    public static class FriendInfo implements Comparable<FriendInfo> {
        public String uid;
        public String name;
        public String avatar;
        /** -1 means friend not playing game yet */
        public int completedLevelIndex;
        public int stars;

        public FriendInfo() {

        }

        /**
         * unlockedLevelIndex is stored as completedLevelIndex.
         */
        public FriendInfo(String uid, String name, String avatar,
                int unlockedLevelIndex, int stars) {
            this.uid = uid;
            this.name = name;
            this.avatar = avatar;
            completedLevelIndex = unlockedLevelIndex;
            this.stars = stars;
        }

        public FriendInfo(String uid, String name, String avatar) {
            this(uid, name, avatar, -1, 0);
        }

        @Override
        public boolean equals(Object obj) {
            // True only when obj is another FriendInfo whose uid matches ignoring case. A null uid
            // on this object gives false.
            return obj instanceof FriendInfo && uid != null ? uid
                    .equalsIgnoreCase(((FriendInfo) obj).uid) : false;
        }

        @Override
        public int compareTo(FriendInfo o) {
            int s1 = stars;
            int s2 = o.stars;
            // Stars outside 1 to 3 count as 1, so 0 or -1 ties with one star. Returning s2 - s1
            // gives descending order: 3 stars against 1 gives -2, which puts the three-star friend
            // first.
            if (s1 <= 0 || s1 > 3)
                s1 = 1;
            if (s2 <= 0 || s2 > 3)
                s2 = 1;
            return s2 - s1;
        }
    }

}
