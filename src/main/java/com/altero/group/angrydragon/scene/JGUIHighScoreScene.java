/*
 * Shows a leaderboard popup over the running game: a dimmed full-screen backdrop, a board group
 * that slides in, a scrollable list of scores on the left and the current player's panel on the
 * right. create() builds the static layout, then makes two platform requests. The first gathers
 * rows into lsHighscoreInfo and builds the list on the UI thread when it completes. The second
 * stores the player's name, rank and icon file name in G.config and may download an avatar in the
 * background, rebuilding the panel as data arrives. The static isup flag, set on construction and
 * cleared by back(), makes the result and complete callbacks do nothing once the scene is closed.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.LabelScroll;
import com.s.m.future.core.JAsyncTask;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.log.JLogger;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class JGUIHighScoreScene extends JScene {
    private Stage stage;

    /**
     * Holds the board and everything on it; the transitions move only this group, so the backdrop
     * stays in place.
     */
    private Group group;

    /**
     * Points at whichever avatar image the latest groupUser() call built.
     */
    Image iconDefault;

    private R.ButtonAtlas buttonAtlas = null;
    private R.CommonAtlas commonAtlas = null;

    private Table tbLeaderBoard;
    Group groupUserInfo;

    /**
     * Rows are appended by the score callback under this list's lock and read when the list is
     * laid out in complete().
     */
    ArrayList<HighScoreInfo> lsHighscoreInfo = new ArrayList<HighScoreInfo>();

    /**
     * Static, so a callback from an earlier request still sees false after back() has run.
     */
    public static boolean isup = false;
    /**
     * Avatar texture owned by this scene; cached across panel rebuilds and released in dispose()
     * or before a downloaded file is reloaded.
     */
    Texture tAvataUser = null;

    public JGUIHighScoreScene() {
        isup = true;

    }

    @Override
    public JResourceBag requireResources() {
        // Lists the two atlases and two textures that create() and groupUser() later read back
        // from bag.
        JResourcePointerContainer c = new JResourcePointerContainer();
        c.add(G.r.buttonAtlas);
        c.add(G.r.commonAtlas);

        c.add(G.r.tTitleHighscore);
        c.add(G.r.tBoardInfoHighscore);

        return G.resourceManager.add(c);
    }

    @Override
    public void create() {

        buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
        commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

        // A 960x640 stage with the camera centred at (480, 320) shows world coordinates from 0,0
        // to 960,640 on screen.
        stage = new Stage(960, 640);
        stage.getCamera().position.set(480, 320, 1);

        // Adding the stage first lets it take input before the other processors.
        addInputProcessorFirst(stage);

        // Black region at 80% alpha dims whatever is drawn behind the popup.
        Image fog = new Image(commonAtlas.black);
        fog.setColor(1, 1, 1, 0.8f);
        fog.setSize(960, 640);
        stage.addActor(fog);

        Image boardPause = new Image(buttonAtlas.boardCashShop);
        boardPause.setSize(912, 512);

        group = new Group();
        group.setSize(boardPause.getWidth(), boardPause.getHeight());
        // Centres the 912-wide board: x = 480 - 456 = 24, with its bottom 10 units above the stage
        // bottom.
        group.setPosition(480 - boardPause.getWidth() / 2, 10);
        stage.addActor(group);

        group.addActor(boardPause);

        Image imTitle = new Image(bag.get(G.r.tTitleHighscore, Texture.class));
        // y equals the group height (512), so the title sits on top of the board rather than
        // inside it.
        imTitle.setPosition(group.getWidth() / 2 - imTitle.getWidth() / 2, group.getHeight());
        group.addActor(imTitle);

        // Must run before the score requests, because their callbacks add to and clear
        // tbLeaderBoard.
        createContent();

        groupUserInfo = groupUser();
        // Centres the panel on the point at 75% of the board width (684) and half its height.
        groupUserInfo.setPosition(group.getWidth() * 0.75f - groupUserInfo.getWidth() / 2, group.getHeight() / 2 - groupUserInfo.getHeight() / 2);
        group.addActor(groupUserInfo);

        createButton();

        G.flatformNative.getScoreS(new HighScoreCallBack() {
            @Override
            public void result(String pRank, String pName, String pScore, String pUrlIcon) {
            }

            @Override
            public void result(String pRank, String pName, String pScore) {
                // Rows are kept only while the scene is up; each one is appended under the list's
                // lock.
                if (isup) {
                    synchronized (lsHighscoreInfo) {

                        HighScoreInfo info = new HighScoreInfo(pRank, pName, pScore);
                        lsHighscoreInfo.add(info);

                    }
                }
            }

            @Override
            public void complete() {
                if (isup) {
                    G.flatformNative.runUIThread(new Runnable() {
                        @Override
                        public void run() {

                            Table contents = new Table();

                            for (int i = 0; i < lsHighscoreInfo.size(); i++) {
                                HighScoreInfo info = lsHighscoreInfo.get(i);
                                // Only the last row gets 10 units of bottom padding; with a single
                                // row the i == 0 branch wins, so that row gets none.
                                int padTop = 0;
                                int padBottom = 0;
                                if (i == 0) {
                                    padTop = 0;
                                } else if (i == lsHighscoreInfo.size() - 1) {
                                    padBottom = 10;
                                }
                                // A name with no ASCII letter, digit or one of @#%&*$- anywhere,
                                // such as one made only of spaces, becomes "[Unknown]".
                                if (!info.strName.matches(".*[A-Za-z0-9@#%&\\*$-].*")) {
                                    info.strName = "[Unknown]";
                                }
                                String nameStr = info.strName;
                                // Names over 7 characters keep only their first space-separated
                                // word, cut to 7 characters plus "..." if still too long. "Ann
                                // Marie" gives "Ann...", and "[Unknown]" (9 characters, no space)
                                // gives "[Unknow...".
                                if (nameStr.length() > 7) {
                                    String[] tempName = nameStr.split(" ");
                                    if (tempName.length > 0 && tempName[0].length() > 7) {
                                        nameStr = tempName[0].substring(0, 7) + "...";
                                    } else {
                                        if (tempName.length > 0) {
                                            nameStr = tempName[0] + "...";
                                        }
                                    }
                                }
                                Table content = new Table();
                                // The rank shown is the row's position in the list, not the pRank
                                // from the callback.
                                Label lbRank = new Label((i + 1) + "", G.uiFactory.labelstyleFontButton);
                                // Alignment 8 is left in libGDX Align; 16 below is right and 1 is
                                // centre.
                                lbRank.setAlignment(8);

                                LabelScroll lbName = new LabelScroll(13, nameStr, G.uiFactory.labelstyleFontButton);
                                lbName.setAlignment(8);

                                Label lbScore = new Label(info.strScore, G.uiFactory.labelstyleFontButton);
                                lbScore.setAlignment(16);

                                Image bg_tabble = new Image(buttonAtlas.boardUser);

                                // The row is 90% as wide as its background, which is centred on it
                                // and dropped 10 units below its middle.
                                content.setSize(bg_tabble.getWidth() * 0.9f, bg_tabble.getHeight());

                                bg_tabble.setPosition(content.getWidth() / 2 - bg_tabble.getWidth() / 2, content.getHeight() / 2
                                        - bg_tabble.getHeight() / 2 - 10);
                                content.addActor(bg_tabble);

                                // Rank, name and score columns take 9%, 60% and 28% of the row
                                // width.
                                content.add(lbRank).size(content.getWidth() * 0.09f, content.getHeight());
                                content.add(lbName).size(content.getWidth() * 0.6f, content.getHeight()).center().spaceLeft(10);
                                content.add(lbScore).size(content.getWidth() * 0.28f, content.getHeight()).right();

                                contents.add(content).size(content.getWidth() * 1f, bg_tabble.getHeight()).padTop(padTop).padBottom(padBottom);
                                contents.row();

                            }
                            // All rows go into one nested table; each complete() call appends
                            // another such block as a new row.
                            tbLeaderBoard.add(contents);
                            tbLeaderBoard.row();

                        }
                    });
                }

            }

            // Not gated by isup; it replaces whatever the list holds with the message, wrapped at
            // 30% of the board width (912 * 0.3 = 273.6).
            @Override
            public synchronized void failt(String pMessage) {
                tbLeaderBoard.clear();

                Label lbMessage = new Label(pMessage, G.uiFactory.labelstyleFontButton);
                lbMessage.setWidth(group.getWidth() * 0.3f);
                lbMessage.setWrap(true);
                lbMessage.setAlignment(1);
                tbLeaderBoard.add(lbMessage).width(lbMessage.getWidth());
            }
        }, "Loadtam", 0, 0, 25);

        // Only the four-argument result carries data here; the other callbacks are left empty.
        G.flatformNative.getScoreSPlayerCurrent(new HighScoreCallBack() {
            @Override
            public void result(String pRank, String pName, String pScore) {
            }

            @Override
            public void result(String pRank, String pName, String pScore, String pUrlIcon) {
                if (isup) {
                    // With an icon URL, the panel is rebuilt at once from any userIcon.png already
                    // on disk (or the placeholder), and again once the download task reports done.
                    if (pUrlIcon != null && !pUrlIcon.isEmpty()) {
                        G.config.strIconImage = "userIcon.png";
                        G.config.strNameUser = pName;
                        G.config.strRank = pRank;
                        JGUIHighScoreScene.this.createGroupUserInfo();
                        // The URL and local file name form the single source and target pair that
                        // background() reads.
                        new DownloadAsyncTask(G.backgroundExecutorService, G.codeExecutor, pUrlIcon,
                                G.config.strIconImage).publishProgress(1);
                        G.configSaver.save();
                    } else {
                        // Without a URL strIconImage keeps its stored value, so the panel keeps
                        // showing the earlier avatar or placeholder.
                        G.config.strNameUser = pName;
                        G.config.strRank = pRank;
                        G.configSaver.save();
                        JGUIHighScoreScene.this.createGroupUserInfo();
                    }

                }
            }

            @Override
            public void failt(String pMessage) {
            }

            @Override
            public void complete() {

            }
        }, "", 1, 1);

    }

    /**
     * Builds a rank, name and score row over a 470x60 background; the row is 423 wide, so the
     * columns are 84.6, 253.8 and 42.3 units.
     */
    public synchronized void addHighScore(HighScoreInfo info) {
        Label lbRank = new Label(info.strRank, G.uiFactory.labelstyleFontButton);
        Label lbName = new Label(info.strName, G.uiFactory.labelstyleFontButton);
        Label lbScore = new Label(info.strScore, G.uiFactory.labelstyleFontButton);

        Image bg_tabble = new Image(buttonAtlas.boardCashShop);
        bg_tabble.setSize(470, 60);
        Table content = new Table();
        content.setSize(bg_tabble.getWidth() * 0.9f, bg_tabble.getHeight());

        bg_tabble.setPosition(content.getWidth() / 2 - bg_tabble.getWidth() / 2, 0);
        content.addActor(bg_tabble);
        content.add(lbRank).size(content.getWidth() * 0.2f, 60).center();

        content.add(lbName).size(content.getWidth() * 0.6f, 60).center();

        content.add(lbScore).size(content.getWidth() * 0.1f, 60).center();
    }

    @Override
    public void dispose() {
        // The avatar texture was created here rather than taken from bag, so this scene releases
        // it itself.
        stage.dispose();
        if (tAvataUser != null) {
            tAvataUser.dispose();
            tAvataUser = null;
        }
    }

    @Override
    public void update(float dt) {
        stage.act(dt);
    }

    @Override
    public void render() {
        stage.draw();
    }

    @Override
    public boolean back() {
        closeScene();
        // Cleared after closeScene() so late result and complete callbacks from either request
        // skip their work.
        isup = false;
        return true;
    }

    @Override
    public void focus() {

    }

    @Override
    public float transitionIn() {
        // Returns 0.2, the same duration given to the board's move with exp5Out easing.
        float t = 0.2f;
        group.addAction(Actions.sequence(JActions.moveYFrom(640, t, Interpolation.exp5Out),Actions.run(new Runnable() {
            @Override
            public void run() {

            }
        })));
        return t;
    }

    @Override
    public float transitionOut() {
        // Returns 0.18, matching the exp5In move of the board to y 640.
        float t = 0.18f;
        group.addAction(JActions.moveYTo(640, t, Interpolation.exp5In));
        return t;
    }

    private void createContent() {

        tbLeaderBoard = new Table();

        ScrollPane scrollPanel = new ScrollPane(tbLeaderBoard);
        // On the 912x512 board this is 501.6 by 460.8, placed at y = 256 - 230.4 = 25.6 and 10
        // units past the left edge.
        scrollPanel.setSize(group.getWidth() * 0.55f, group.getHeight() * 0.9f);
        scrollPanel.setScrollingDisabled(false, false);
        scrollPanel.setPosition(-10, group.getHeight() * 0.5f - scrollPanel.getHeight() * 0.5f);

        group.addActor(scrollPanel);
    }

    private void createButton() {
        Button buttonExit = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
            @Override
            public void run() {
                back();

            }
        });

        // Places the close button at the top right, overhanging the board corner by 10% of its own
        // size.
        buttonExit.setPosition(group.getWidth() - buttonExit.getWidth() * 0.9f, group.getHeight() - buttonExit.getHeight() * 0.9f);
        group.addActor(buttonExit);
    }

    /**
     * Builds the player panel from G.config. The icon is the placeholder when strIconImage is
     * "default" or its local file is missing, otherwise the loaded texture, drawn as a square 28%
     * of the panel width.
     */
    public Group groupUser() {
        Group groupUser = new Group();
        Image bg = new Image(bag.get(G.r.tBoardInfoHighscore, Texture.class));
        groupUser.setSize(bg.getWidth(), bg.getHeight());
        groupUser.addActor(bg);

        float yIcon, hIcon;
        // The cast applies before the division, so a 301-wide panel gives 150 - 20 = 130 as the x
        // of every text label.
        int xBODING = ((int) groupUser.getWidth() / 2) - 20;
        if (G.config.strIconImage.equals("default")) {
            iconDefault = new Image(buttonAtlas.iconUserTemp);
            iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
            iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() / 2 + 30);
            groupUser.addActor(iconDefault);
            yIcon = iconDefault.getY();
            hIcon = iconDefault.getHeight();

        } else {
            FileHandle fileHandle = JFileHandle.local(G.config.strIconImage);
            if (fileHandle.exists()) {
                // The texture is loaded once and reused on later rebuilds until a finished download
                // replaces it. It belongs to this scene and is freed in dispose().
                if (tAvataUser == null) {
                    tAvataUser = new Texture(fileHandle);

                }
                iconDefault = new Image(tAvataUser);
                iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
                iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() / 2 + 30);
                groupUser.addActor(iconDefault);
                yIcon = iconDefault.getY();
                hIcon = iconDefault.getHeight();

            } else {
                iconDefault = new Image(buttonAtlas.iconUserTemp);
                iconDefault.setSize(groupUser.getWidth() * 0.28f, groupUser.getWidth() * 0.28f);
                iconDefault.setPosition(groupUser.getWidth() * 0.28f - iconDefault.getWidth() / 2, groupUser.getHeight() / 2 + 30);
                groupUser.addActor(iconDefault);
                yIcon = iconDefault.getY();
                hIcon = iconDefault.getHeight();

            }
        }

        LabelScroll lbName = new LabelScroll(11, G.config.strNameUser, G.uiFactory.labelstyleFontButton);
        lbName.setWidth(200);
        lbName.setAlignment(8);
        // Name, level and best-score labels sit at 60%, 35% and 10% of the icon height above the
        // icon's bottom edge.
        lbName.setPosition(xBODING, yIcon + hIcon * 0.6f);
        groupUser.addActor(lbName);

        Label lbLevel = new Label("Level :   "
                + (G.config.getLevelMC() + 1), G.uiFactory.labelstyleFont32);
        lbLevel.setPosition(xBODING, yIcon + hIcon * 0.35f - lbLevel.getPrefHeight() / 2);

        groupUser.addActor(lbLevel);

        Label lbBestScoreEndLess = new Label("Best score :   "
                + G.config.getTimeEndless(), G.uiFactory.labelstyleFont32);

        lbBestScoreEndLess.setPosition(xBODING, yIcon + hIcon * 0.1f - lbBestScoreEndLess.getPrefHeight() / 2);
        groupUser.addActor(lbBestScoreEndLess);

        Image iconRank = new Image(buttonAtlas.iconRankUser);
        // The rank badge is centred horizontally at 28% of the panel height; the rank text sits at
        // 55% of its height, with "Rank" 5 units below that text.
        iconRank.setPosition(groupUser.getWidth() / 2 - iconRank.getWidth() / 2, groupUser.getHeight() * 0.28f - iconRank.getHeight() / 2);
        groupUser.addActor(iconRank);

        Label lbRankPosition = new Label(G.config.strRank, G.uiFactory.labelstyleFontButton);
        lbRankPosition.setPosition(iconRank.getX() + iconRank.getWidth() / 2 - lbRankPosition.getPrefWidth() / 2, iconRank.getY()
                + iconRank.getHeight() * 0.55f);
        groupUser.addActor(lbRankPosition);

        Label lbRank = new Label("Rank", G.uiFactory.labelstyleFont32);
        lbRank.setPosition(iconRank.getX() + iconRank.getWidth() / 2 - lbRank.getPrefWidth() / 2, lbRankPosition.getY() - lbRank.getHeight() - 5);
        groupUser.addActor(lbRank);
        return groupUser;

    }

    /**
     * Rebuilds only while the scene manager still holds a scene of this class, replacing the old
     * panel at the same anchored position.
     */
    public synchronized void createGroupUserInfo() {
        if (G.sceneManager.containsSceneOfClass(JGUIHighScoreScene.class)) {
            if (groupUserInfo != null) {
                group.removeActor(groupUserInfo);
                groupUserInfo = null;
            }
            groupUserInfo = groupUser();
            groupUserInfo.setPosition(group.getWidth() * 0.75f - groupUserInfo.getWidth() / 2, group.getHeight() / 2 - groupUserInfo.getHeight() / 2);
            group.addActor(groupUserInfo);
        }
    }

    /**
     * Copies each URL to a local file on the background executor, then rebuilds the player panel
     * on the UI thread.
     */
    private class DownloadAsyncTask extends JAsyncTask<String, Integer, Integer> {
        public DownloadAsyncTask(Executor backgroundExecutor, JCodeExecutor foregroundExecutor, String... params) {
            super(backgroundExecutor, foregroundExecutor, params);
        }

        // params come in pairs: source url, then local file name
        @Override
        public Integer background(String... params) {

            BufferedInputStream in = null;
            OutputStream out = null;
            int completed = 0;
            // Pairs are read two at a time; an odd trailing URL throws inside the try and is
            // counted as a failure.
            for (int i = 0, n = params.length; i < n; i += 2) {
                // Counted up front and taken back on any exception, so the result is the number of
                // pairs copied.
                completed++;
                try {
                    in = new BufferedInputStream(new URL(params[i]).openStream());
                    // write(false) replaces any existing file instead of appending to it.
                    out = JFileHandle.local(params[i + 1]).write(false);
                    byte[] data = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
                    int count;
                    while ((count = in.read(data)) != -1) {
                        out.write(data, 0, count);
                        out.flush();
                    }
                    JLogger.debug("dowloaded: ", params[i], " | ", params[i + 1]);
                } catch (Exception ex) {
                    JLogger.error("Error while download file from url", ex);
                    completed--;
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ex) {
                        JLogger.error("Error while closing stream", ex);
                    }
                }
            }
            return completed;
        }

        @Override
        public void updateProgress(Integer progress) {
        }

        @Override
        public void done(Integer result) {

            // Runs whatever the result, so a failed download still rebuilds the panel, falling
            // back to the placeholder if no file exists.
            G.flatformNative.runUIThread(new Runnable() {

                @Override
                public void run() {
                    // Dropping the cached texture makes groupUser() load the freshly written file
                    // instead of reusing the old image.
                    if (tAvataUser != null) {
                        tAvataUser.dispose();
                        tAvataUser = null;
                    }
                    createGroupUserInfo();
                }
            });
        }

        private static final int TEMPORARY_BYTE_ARRAY_SIZE = 2048;
    }

    /**
     * Pads short scores to a time form: "" becomes "00:00", "5" becomes "00:05", "42" becomes
     * "00:42"; three or more characters stay unchanged.
     */
    public class HighScoreInfo {
        String strName = "";
        String strRank = "";
        String strScore = "";

        public HighScoreInfo(String pRank, String pName, String pScore) {
            this.strName = pName;
            this.strRank = pRank;
            this.strScore = pScore;
            if (strScore.length() <= 0) {
                strScore = "00:00";
            } else if (strScore.length() >= 1 && strScore.length() < 2) {
                strScore = "00:0" + strScore;
            } else if (strScore.length() >= 2 && strScore.length() < 3) {
                strScore = "00:" + strScore;
            }

        }
    }

    /**
     * getScoreS delivers rows through the three-argument result, getScoreSPlayerCurrent through
     * the four-argument one with an icon URL.
     */
    public interface HighScoreCallBack {
        public void result(String pRank, String pName, String pScore);

        public void result(String pRank, String pName, String pScore, String pUrlPhoto);

        public void failt(String pMessage);

        public void complete();
    }

}
