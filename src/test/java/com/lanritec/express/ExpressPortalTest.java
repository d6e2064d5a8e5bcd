/*
 * Manages the Express portal itself. A new application made in the developer portal opens in
 * Express, switches to the developer portal and back, and keeps its name throughout. In Express,
 * an application view, a role, invited users, the theme's name and a packaged app are each made
 * and then checked. Changes made through one page object are checked through another, such as the
 * theme's name read back from the top navigation.
 */
package com.lanritec.express;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.express.dialog.ManageApplicationViews;
import com.lanritec.express.explorer.Pega7Express;
import com.lanritec.express.explorer.Settings;
import com.lanritec.express.explorer.Theme;
import com.lanritec.express.explorer.Users;
import com.lanritec.express.pages.People;
import com.lanritec.wizard.ApplicationWizard;

/**
 * Entering and leaving the Express portal, and its users, roles, settings and views.
 */
public class ExpressPortalTest extends ExpressBase {

	/** The new application's Express portal, and back to the developer portal in it. */
	@Test
	public void newApplicationOpensInExpressAndBack() {
		String name = "ExpApp" + RUN;
		// The wizard starts from the developer portal that the base class opened, not from
		// Express.
		ApplicationWizard wizard = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().createApplication(name);
		wizard.setOrganization("ExpOrg");
		wizard.create();

		// switchToNewApp lands in the new application's Express portal, whose top navigation must
		// show its name.
		Pega7Express express = wizard.switchToNewApp();
		assertEquals(express.getTopNav().getApplicationName(), name);
		express.getTopNav().startTour();
		assertTrue(express.isGuidedTourGuideDialogPresent("Welcome to your application"));
		express.closeGuidedTour();

		DesignerStudio studio = express.getLeftNav().switchToDesignerStudio();
		assertEquals(studio.getTopNav().getCurrentApplicationName(false), name);
		// The round trip from the developer portal back into Express must still be on the new
		// application.
		assertEquals(studio.getLeftNav().switchToExpressMode().getTopNav().getApplicationName(), name);
	}

	/** An application view, an invited user, a role, the theme's name and a package, made in Express. */
	@Test
	public void usersRolesSettingsAndViewsAreManagedInExpress() {
		Pega7Express express = express();
		String viewName = "ExpPortal" + RUN;
		ManageApplicationViews views = express.getTopNav().getManageApplicationViews();
		views.addNewApp();
		views.enterNewAppName(viewName);
		views.selectTemplate("Case worker");
		views.selectWorkArea("My work");
		views.save();
		// Opening the view by name checks that it was saved under that name.
		views.openApp(viewName);

		String role = "ExpAuditor" + RUN;
		String email = "exp" + RUN + "@example.com";
		Users users = express.getLeftNav().getUsers();
		// The role must exist before assignRoleToUser can give it to the first invited user.
		users.getRoles().addRole(role);
		People people = users.getPeople();
		people.invite(email, People.Role.MANAGER, "Welcome aboard");
		people.invite("second" + email, People.Role.USER, "Welcome too");
		assertTrue(people.isUserPresent(email, "Manager"));
		assertTrue(people.isUserPresent("second" + email, "User"));
		people.assignRoleToUser(email, role);
		// After the assignment, the user's row must show the new role.
		assertTrue(people.isUserPresent(email, role));

		Theme theme = express.getLeftNav().getSettings().getTheme();
		theme.setApplicationName("Claims " + RUN);
		theme.save();
		// Once saved, the theme's application name is the name shown in the top navigation.
		assertEquals(express.getTopNav().getApplicationName(), "Claims " + RUN);
		Settings.Tools tools = express.getLeftNav().getSettings().openTools();
		tools.packageApp();
		// Packaging is checked by the presence of the download link.
		assertTrue(tools.verifyElement(By.xpath(Settings.DOWNLOAD_APP_LINK_XPATH)));
	}
}
