package example;

import com.lanritec.Browser;
import com.lanritec.Configuration;
import com.lanritec.TestEnvironment;
import com.lanritec.TestEnvironmentImpl;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.technical.Activity;

/**
 * The short example of the README: logs in to the platform named by the settings, creates and
 * saves an activity from App Explorer, opens it again and logs off.
 */
public class Example {

	public static void main(String[] args) {
		TestEnvironment testEnv = new TestEnvironmentImpl();
		Browser browser = testEnv.getBrowser();
		Configuration config = testEnv.getConfiguration();
		try {
			browser.open();
			System.out.println("Opened " + config.getURL());
			boolean loggedIn = browser.login(config.getUser(), config.getPassword());
			System.out.println("Logged in as " + config.getUser() + ": " + loggedIn);
			if (!loggedIn) {
				return;
			}
			DesignerStudio studio = browser.getPortal(DesignerStudio.class);
			AppExplorer appExplorer = studio.getLeftNav().getAppExplorer();
			Activity activity = appExplorer.createActivity("ExampleActivity");
			System.out.println("Created and saved activity ExampleActivity: " + activity.isSaveSuccessful());
			activity.close();
			RuleInstance reopened = appExplorer.openRuleInstance("Technical/Activity/ExampleActivity", RuleInstance.Rule.ACTIVITY);
			System.out.println("Opened it again from App Explorer: " + reopened.getDescription());
			reopened.close();
			browser.logout();
			System.out.println("Logged off");
		} finally {
			browser.close();
		}
	}
}
