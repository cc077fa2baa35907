/*
 * Shows a paged help window over the menu background. create takes the window size from the first
 * help texture and builds a centred group that holds a board, a title, the current page and the
 * buttons. The next and previous buttons call changeInageHelp to swap the page image. The group
 * slides down from the top on entry and back up on exit, and back returns to the menu scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIHelpScene extends JScene {

    private Stage stage;
    private Group group;
    private Button buttonNext;
    private Button buttonPreview;

    private R.ButtonAtlas buttonAtlas = null;
    private R.CommonAtlas commonAtlas = null;
    private Image image;

    /**
     * Number of help pages, read from tContentHelp[0] in create; together with iIndex it bounds
     * the page changes.
     */
    private int iSizeTexture = 0;
    /**
     * Defaults only; create overwrites both with the size of the first help page.
     */
    private int mHeighWindow = 400;
    private int mWidthWindown = 500;
    float mPYCurrent = 0;
    private int iIndex = 0;

    @Override
    public JResourceBag requireResources() {
        JResourcePointerContainer c = new JResourcePointerContainer();
        c.add(G.r.buttonAtlas);
        c.add(G.r.commonAtlas);
        c.add(G.r.titleHelp);
        c.add(G.r.bgMenu0);
        c.add(G.r.bgMenu1);
        c.add(G.r.tContentHelp[0]);
        return G.resourceManager.add(c);
    }

    @Override
    public void create() {
        buttonAtlas = (R.ButtonAtlas) bag
                .getUserData(G.r.buttonAtlas);
        commonAtlas = (R.CommonAtlas) bag
                .getUserData(G.r.commonAtlas);

        stage = new Stage(960, 640);
        // Centres the camera so stage coordinates run from 0 to 960 across and 0 to 640 up.
        stage.getCamera().position.set(960/2,640/2,1);
        addInputProcessorFirst(stage);

        Image bg0 = new Image(bag.get(G.r.bgMenu0, Texture.class)) ;
        stage.addActor(bg0);
        Image bg1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
        stage.addActor(bg1);

        Image fog = new Image(commonAtlas.black);
        // The black region at half alpha dims the menu background behind the window.
        fog.setColor(1, 1, 1, 0.5f);
        fog.setSize(960, 640);
        stage.addActor(fog);

        mWidthWindown =  bag.get(G.r.tContentHelp[0][0], Texture.class)
                .getWidth();
        mHeighWindow =  bag.get(G.r.tContentHelp[0][0], Texture.class)
                .getHeight();
        iSizeTexture = G.r.tContentHelp[0].length;

        Image boardCashShop = new Image(buttonAtlas.boardCashShop);
        boardCashShop.setSize(mWidthWindown, mHeighWindow);

        group = new Group();
        group.setSize(boardCashShop.getWidth(), boardCashShop.getHeight());

        // Centres the group on screen, then lowers it by 50 to leave room for the title above.
        group.setPosition(960/2-boardCashShop.getWidth()/2, 640/2-boardCashShop.getHeight()/2-50);

        stage.addActor(group);

        group.addActor(boardCashShop);

        // Gap from the group's top to the screen top. The title is placed so its top edge lands at
        // y = 640, since group.getY() + group.getHeight() + distance = 640.
        float distance = 640 - (group.getY() + group.getHeight());

        Image title = new Image(bag.get(G.r.titleHelp, Texture.class));
        title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, group.getHeight() + distance - title.getHeight());

        group.addActor(title);

        // The page image is added before the buttons, so the buttons draw above it and receive
        // touches first.
        createContent();
        createWindown();
        createButton();

    }

    @Override
    public void dispose() {
        stage.dispose();
    }



    @Override
    public void update(float arg0) {
        stage.act(arg0);
    }

    @Override
    public void render() {
        stage.draw();

    }

    @Override
    public boolean back() {
        G.sceneManager.gotoScene(new JGUIMenuScene());
        return true;
    }

    @Override
    public void focus() {

    }

    @Override
    public float transitionIn() {

        // Slides the group in from y = 640 over 0.2 seconds and returns that same duration.
        float t = 0.2f;

        group.addAction(Actions.sequence(
                      JActions.moveYFrom(640, t,Interpolation.exp5Out),
                        Actions.run(new Runnable() {
                             @Override
                         public void run() {

                             }
                          })));
        return t;
    }

    @Override
    public float transitionOut() {

        // Mirror of transitionIn: the group moves up to y = 640 in 0.18 seconds.
        float t = 0.18f;

        group.addAction(JActions.moveYTo(640, t,Interpolation.exp5In));

        return t;
    }


    private void createContent() {

    }

    private void createButton() {

        Button buttonExit = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
            @Override
            public void run() {
                back();
            }
        });
        // Places the exit button at the group's top-right corner with 10% of its width and height
        // sticking out past the board.
        buttonExit.setPosition(group.getWidth() - buttonExit.getWidth() * 0.9f, group.getHeight() - buttonExit.getHeight() * 0.9f);
        group.addActor(buttonExit);
        // Margin from the group's side edges for the next and previous buttons.
        int BODDING = 50;
        buttonNext = G.uiFactory.createButton(buttonAtlas.next, buttonAtlas.next, new Runnable() {
            @Override
            public void run() {
                changeInageHelp(iIndex + 1);
            }
        });

        buttonNext.setPosition(group.getWidth() - (buttonNext.getWidth()+ BODDING), group.getHeight() / 2 - buttonNext.getHeight() / 2 );
        group.addActor(buttonNext);

        buttonPreview = G.uiFactory.createButton(buttonAtlas.preview, buttonAtlas.preview, new Runnable() {
            @Override
            public void run() {
                changeInageHelp(iIndex - 1);
            }
        });

        buttonPreview.setPosition(BODDING, group.getHeight() / 2 - buttonPreview.getHeight() / 2);
        group.addActor(buttonPreview);
        // Hidden at the start because page 0 is shown first.
        buttonPreview.setVisible(false);
    }


    protected void createWindown() {
        image = new Image(bag.get(G.r.tContentHelp[0][iIndex], Texture.class));
        image.setPosition(group.getWidth() / 2 - image.getWidth() / 2, group.getHeight() / 2 - image.getHeight() / 2);
        // The page sits under the buttons; each later page takes its place there.
        image.setTouchable(Touchable.disabled);
        group.addActor(image);

    }

    public void changeInageHelp(int pIndex)
    {
        // Only an index from 0 to iSizeTexture - 1 replaces the page, and the new image reuses the
        // old image's z index. Button visibility is then set from pIndex even when it was out of
        // range. Example with 3 pages: index 1 shows both buttons, 2 hides next, and 0 hides
        // previous.
        if ( pIndex >=0 && pIndex < iSizeTexture)
        {
            int zIndex = 0;
            if ( image != null)
            {
                zIndex = image.getZIndex();
                image.clear();
                image.remove();
                image = null;
            }

            image = new Image(bag.get(G.r.tContentHelp[0][pIndex], Texture.class));
            image.setPosition(group.getWidth() / 2 - image.getWidth() / 2, group.getHeight() / 2 - image.getHeight() / 2);
            image.setTouchable(Touchable.disabled);
            group.addActorAt(zIndex, image);
            iIndex = pIndex;
        }

        if(pIndex <= 0)
        {
            buttonPreview.setVisible(false);
            buttonNext.setVisible(true);
        }
        else if(pIndex >= iSizeTexture-1)
        {
            buttonPreview.setVisible(true);
            buttonNext.setVisible(false);
        }
        else
        {
            buttonPreview.setVisible(true);
            buttonNext.setVisible(true);
        }
    }
}
