package com.lanritec.tiles;

import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.CaseExplorer;
import com.lanritec.explorer.DataExplorer;
import com.lanritec.explorer.FavoritesExplorer;
import com.lanritec.explorer.RecentExplorer;
import com.lanritec.explorer.RecordsExplorer;
import com.lanritec.express.explorer.Pega7Express;

/**
 * Explorer panel on the left of the developer portal.
 */
public interface LeftNav {

	/**
	 * Explorer tabs; getId is the tab's label text.
	 */
	public enum Tabs {
		App("App"), Cases("Cases"), Data("Data"), Records("Records"), Recent("Recent"), Favorite("Favorites");

		private String id;

		private Tabs(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	/** Switches to the given explorer tab. */
	public void switchTab(Tabs tab);

	/** Switches to the Records explorer and returns it. */
	public RecordsExplorer getRecordsExplorer();

	/** Switches to the Data explorer and returns it. */
	public DataExplorer getDataExplorer();

	/** Switches to the App explorer and returns it. */
	public AppExplorer getAppExplorer();

	/** Switches to the Case explorer and returns it. */
	public CaseExplorer getCaseExplorer();

	/** Switches to the Recent explorer and returns it. */
	public RecentExplorer getRecentExplorer();

	/** Switches to the Favorites explorer and returns it. */
	public FavoritesExplorer getFavoritesExplorer();

	/** Switches the portal to Express mode. */
	public Pega7Express switchToExpressMode();
}
