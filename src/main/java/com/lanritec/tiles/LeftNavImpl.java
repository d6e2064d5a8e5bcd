/*
 * Switches the left navigation panel between its tabs and hands out an explorer object for each
 * one. Every getter clicks its tab on each call but builds the explorer only on the first call,
 * then keeps it in a field. Later calls on the same LeftNavImpl therefore return the same explorer
 * instance. Express mode is the exception: each call clicks its link and returns a new object.
 */
package com.lanritec.tiles;

import com.lanritec.TestEnvironment;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.AppExplorerImpl;
import com.lanritec.explorer.CaseExplorer;
import com.lanritec.explorer.CaseExplorerImpl;
import com.lanritec.explorer.DataExplorer;
import com.lanritec.explorer.DataExplorerImpl;
import com.lanritec.explorer.FavoritesExplorer;
import com.lanritec.explorer.FavoritesExplorerImpl;
import com.lanritec.explorer.RecentExplorer;
import com.lanritec.explorer.RecentExplorerImpl;
import com.lanritec.explorer.RecordsExplorer;
import com.lanritec.explorer.RecordsExplorerImpl;
import com.lanritec.express.explorer.Pega7Express;
import com.lanritec.express.explorer.Pega7ExpressImpl;
import com.lanritec.framework.PegaWebDriver;

import org.openqa.selenium.By;

/**
 * This class holds the implementation of all the Left Navigation Elements
 * available.
 */

public class LeftNavImpl implements LeftNav {

    // Explorers are created lazily on first access
    private PegaWebDriver pegaDriver = null;
    /**
     * These fields stay null until the matching getter is first called.
     */
    private TestEnvironment testEnv = null;
    private AppExplorer appExplorer = null;
    private CaseExplorer caseExplorer = null;
    private RecordsExplorer recordsExplorer = null;
    private RecentExplorer recentExplorer = null;
    private FavoritesExplorer favoritesExplorer = null;
    private DataExplorer dataExplorer = null;

    public LeftNavImpl(final TestEnvironment env) {
        this.testEnv = env;
        this.pegaDriver = testEnv.getPegaDriver();
    }

    /**
     * The tab is found by contained text of its id, so if one id is part of another tab's label,
     * the first match in the document is clicked. The method waits for the document state before
     * and after the click.
     */
    @Override
    public void switchTab(final Tabs tab) {
        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        pegaDriver.findElement(By.xpath("//div[@role='tab']//*[contains(text(),'" + tab.getId() + "')]")).click();
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public RecordsExplorer getRecordsExplorer() {
        switchTab(Tabs.Records);
        // The tab is clicked even when the explorer is cached, so the returned explorer always has
        // its tab showing.
        if (recordsExplorer == null)
            recordsExplorer = new RecordsExplorerImpl(testEnv);
        return recordsExplorer;
    }

    @Override
    public DataExplorer getDataExplorer() {
        switchTab(Tabs.Data);
        if (dataExplorer == null)
            dataExplorer = new DataExplorerImpl(testEnv);
        return dataExplorer;
    }

    @Override
    public AppExplorer getAppExplorer() {
        switchTab(Tabs.App);
        if (appExplorer == null)
            appExplorer = new AppExplorerImpl(testEnv);
        return appExplorer;
    }

    @Override
    public CaseExplorer getCaseExplorer() {
        switchTab(Tabs.Cases);
        if (caseExplorer == null)
            caseExplorer = new CaseExplorerImpl(testEnv);
        return caseExplorer;
    }

    @Override
    public RecentExplorer getRecentExplorer() {
        switchTab(Tabs.Recent);
        if (recentExplorer == null)
            recentExplorer = new RecentExplorerImpl(testEnv);
        return recentExplorer;
    }

    @Override
    public FavoritesExplorer getFavoritesExplorer() {
        switchTab(Tabs.Favorite);
        if (favoritesExplorer == null)
            favoritesExplorer = new FavoritesExplorerImpl(testEnv);
        return favoritesExplorer;
    }

    @Override
    public Pega7Express switchToExpressMode() {
        // The express-mode link is searched in the top-level document, and a new express object is
        // created after a document-state wait.
        pegaDriver.switchTo().defaultContent();
        pegaDriver.findElement(By.xpath("//a[@title='Switch to Express mode']")).click();
        pegaDriver.waitForDocStateReady(3);
        final Pega7Express expressPoral = new Pega7ExpressImpl(testEnv);
        return expressPoral;
    }
}
