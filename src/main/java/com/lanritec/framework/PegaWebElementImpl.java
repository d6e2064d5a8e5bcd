/*
 * Wraps a Selenium element, or with none stands for the current document, and runs most actions
 * through act, which finds the element lazily by its locator and retries once on a new lookup when
 * the page has replaced it. Child finds poll as the driver does and record the parent and document
 * pointer, so refind can locate a replaced child again in the right frame. getDOMPointer turns the
 * element into a JavaScript expression for script helpers. The environment must be set, by the
 * constructor or _setEnvironment, before any action, since the driver fields start null.
 */
package com.lanritec.framework;

import com.lanritec.TestEnvironment;
import com.lanritec.exceptions.PegaElementNotFoundException;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.DropDownImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Point;
import org.openqa.selenium.Rectangle;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * A PegaWebElement over a Selenium element. Without an element it stands for the driver's
 * current document. Frames, wizards and rule forms extend it.
 */
public class PegaWebElementImpl implements PegaWebElement {

	/** The Constant properties button of a canvas toolbar. */
	public static final By TOOLBAR_PROPERTIES_BTN = By.xpath("//*[@data-test-id='toolbar-properties' or @title='Properties']");

	/** The element this one wraps; null for the current document. */
	protected WebElement elmt = null;

	/** The id of the element; for a frame, the frame's id. */
	protected String elmtId = null;

	/** The locator that finds the element again. */
	protected By by = null;

	/** The DOM pointer of the document that holds the element. */
	protected String frameDocument = "document";

	/** The DOM pointer of the element, when set from outside. */
	protected String domPointer = null;

	/** The element whose relative locator found this one; null when found from the document or by an absolute XPath. */
	protected PegaWebElementImpl parent = null;

	/**
	 * The PegaWebDriver, Selenium driver and script executor are all filled from this environment
	 * by setEnvironment, and stay null until then.
	 */
	protected TestEnvironment testEnv = null;

	protected PegaWebDriver pegaDriver = null;

	protected WebDriver driver = null;

	protected ScriptExecutor scriptExecutor = null;

	public PegaWebElementImpl(WebElement elmt) {
		this(elmt, null);
	}

	/**
	 * An element given as a PegaWebElement passes on its environment.
	 */
	public PegaWebElementImpl(WebElement elmt, String elmtId) {
		this.elmt = elmt;
		this.elmtId = elmtId;
		// Wrapping another PegaWebElement copies its environment, and raw keeps asking that
		// element for the Selenium element.
		if (elmt instanceof PegaWebElement && ((PegaWebElement) elmt).getTestEnvironment() != null) {
			setEnvironment(((PegaWebElement) elmt).getTestEnvironment());
		}
	}

	/**
	 * Sets the environment and the driver objects taken from it.
	 */
	protected void setEnvironment(TestEnvironment testEnv) {
		// The drivers and script executor are read from the environment once here and kept in
		// fields.
		this.testEnv = testEnv;
		this.pegaDriver = testEnv.getPegaDriver();
		this.driver = pegaDriver.getDriver();
		this.scriptExecutor = testEnv.getScriptExecutor();
	}

	@Override
	public void _setEnvironment(TestEnvironment testEnv, By by, String frameDocument) {
		setEnvironment(testEnv);
		this.by = by;
		// A null document pointer keeps the default "document" instead of clearing it.
		if (frameDocument != null) {
			this.frameDocument = frameDocument;
		}
	}

	/**
	 * The Selenium element to act on: the wrapped one, or the first that the locator finds.
	 */
	protected WebElement raw() {
		// A wrapped PegaWebElement does its own lookup on each call; a null element with a locator
		// is found once, with the driver's 20-second wait, and then kept.
		if (elmt instanceof PegaWebElement) {
			return ((PegaWebElement) elmt).getWebElement();
		}
		if (elmt == null && by != null) {
			elmt = pegaDriver.findElement(by).getWebElement();
		}
		// With neither an element nor a locator there is nothing to find.
		if (elmt == null) {
			throw new PegaElementNotFoundException("No element to act on" + (by == null ? "" : ": " + by));
		}
		return elmt;
	}

	/**
	 * Looks the element up again by its locator, in the frame that holds it, after the page
	 * replaced it: from the parent for a relative locator, else from the document.
	 */
	protected WebElement refind(StaleElementReferenceException e) {
		// Without a locator the element cannot be found again, so the stale error goes on to the
		// caller.
		if (by == null) {
			throw e;
		}
		// An element in a frame switches back to that frame first, since the driver may have
		// moved; switchToActiveFrame turns the pointer into a frame path.
		if (!"document".equals(frameDocument)) {
			pegaDriver.switchToActiveFrame(frameDocument);
		}
		// A relative locator is run again from the parent, itself refound if stale, since from the
		// document it could match another element; the result replaces the kept element.
		elmt = parent != null ? parent.findElement(by).getWebElement() : pegaDriver.findElement(by).getWebElement();
		return elmt;
	}

	/**
	 * An action on the Selenium element.
	 */
	protected interface Action<T> {
		T on(WebElement e);
	}

	/**
	 * Runs the action, once more on a fresh element if the page replaced this one.
	 */
	protected <T> T act(Action<T> action) {
		try {
			return action.on(raw());
		} catch (StaleElementReferenceException e) {
			// Only one retry: if the new element is stale too, the exception reaches the caller.
			return action.on(refind(e));
		}
	}

	protected Object script(String script, Object... args) {
		return ((JavascriptExecutor) driver).executeScript(script, args);
	}

	protected Actions actions() {
		return new Actions(driver);
	}

	@Override
	public void check() {
		// Clicks only when not yet selected, so repeated calls leave it checked.
		if (!isSelected()) {
			click();
		}
	}

	@Override
	public void click() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				try {
					e.click();
				} catch (StaleElementReferenceException stale) {
					// Stale errors are thrown on unchanged so act can refind the element and click
					// again.
					throw stale;
				} catch (WebDriverException notClickable) {
					// covered by another element or out of view: a script click still reaches it
					if (notClickable.getMessage() == null || !notClickable.getMessage().contains("not clickable")) {
						throw notClickable;
					}
					script("arguments[0].click();", e);
				}
				return null;
			}
		});
	}

	@Override
	public void click(CheckLocalized checkLocalized) {
		// Acts as click(true): a click, then the driver's document-ready wait.
		click(true);
	}

	@Override
	public void click(boolean waitForDocStateReady) {
		click();
		if (waitForDocStateReady) {
			pegaDriver.waitForDocStateReady();
		}
	}

	@Override
	public void doClickWithMouse() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				actions().moveToElement(e).click().build().perform();
				return null;
			}
		});
	}

	@Override
	public void doDoubleClickWithMouse() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				actions().moveToElement(e).doubleClick().build().perform();
				return null;
			}
		});
	}

	@Override
	public void doubleClick() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				actions().doubleClick(e).build().perform();
				return null;
			}
		});
	}

	@Override
	public void dragAndDrop(PegaWebElement target) {
		// The drags use raw directly rather than act, so a stale element raises at once instead of
		// being refound.
		actions().dragAndDrop(raw(), target.getWebElement()).build().perform();
	}

	@Override
	public void dragAndDrop(PegaWebElement target, int xOffset, int yOffset) {
		dragAndDrop(target, xOffset, yOffset, false);
	}

	@Override
	public void dragAndDrop(PegaWebElement target, int xOffset, int yOffset, boolean byMouse) {
		WebElement to = target.getWebElement();
		Dimension size = to.getSize();
		// The point given to moveToElement is half the target's size plus the offsets: a 200 by
		// 100 target with offsets (10, -5) gives (110, 45).
		actions().clickAndHold(raw()).moveToElement(to, size.getWidth() / 2 + xOffset, size.getHeight() / 2 + yOffset)
				.release().build().perform();
	}

	@Override
	public void dragAndDrop(PegaWebElement target, int xSource, int ySource, int xOffset, int yOffset, boolean byMouse) {
		WebElement from = raw();
		Dimension size = from.getSize();
		WebElement to = target.getWebElement();
		Dimension toSize = to.getSize();
		// The press point is worked out the same way on this element; the pointer moves there,
		// presses, moves to the target point and releases.
		actions().moveToElement(from, size.getWidth() / 2 + xSource, size.getHeight() / 2 + ySource).clickAndHold()
				.moveToElement(to, toSize.getWidth() / 2 + xOffset, toSize.getHeight() / 2 + yOffset).release().build()
				.perform();
	}

	@Override
	public void dragAndDrop(int xOffset, int yOffset, boolean byMouse) {
		actions().dragAndDropBy(raw(), xOffset, yOffset).build().perform();
	}

	@Override
	public AutoComplete findAutoComplete(By by) {
		AutoCompleteImpl autoComplete = new AutoCompleteImpl(findElement(by).getWebElement());
		// The auto-complete keeps this element's document pointer, so a refind switches to the
		// same frame first.
		autoComplete._setEnvironment(testEnv, by, frameDocument);
		return autoComplete;
	}

	@Override
	public PegaWebElement findElement(final By by) {
		// With no element this object is the current document, so the driver's own finder and
		// timeout are used.
		if (elmt == null) {
			return pegaDriver.findElement(by);
		}
		// Same 20000 ms deadline and 250 ms polling as the driver's findElement, but searching
		// only under this element.
		long end = System.currentTimeMillis() + PegaWebDriverImpl.ELEMENT_TIMEOUT * 1000L;
		while (true) {
			// Each poll goes through act, so if this element goes stale during the wait it is
			// refound before the next search.
			List<WebElement> found = act(new Action<List<WebElement>>() {
				public List<WebElement> on(WebElement e) {
					return e.findElements(by);
				}
			});
			if (!found.isEmpty()) {
				PegaWebElementImpl child = new PegaWebElementImpl(found.get(0));
				child._setEnvironment(testEnv, by, frameDocument);
				// An absolute XPath gets no parent, so a refind of the child searches the
				// document; a relative one is refound from this element.
				child.parent = isAbsolute(by) ? null : this;
				return child;
			}
			if (System.currentTimeMillis() > end) {
				throw new PegaElementNotFoundException("Element not found: " + by);
			}
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** An XPath from the document root ("//", "(//" or "/") finds the same first element from any element. */
	private static boolean isAbsolute(By by) {
		// Matches locator text such as "By.xpath: //a" or "By.xpath: (//div)[2]", but not
		// "By.xpath: .//a" or a CSS locator.
		return by.toString().matches("(?s)By\\.xpath: [\\s(]*/.*");
	}

	@Override
	public List<WebElement> findElements(final By by) {
		if (elmt == null) {
			return pegaDriver.findElements(by);
		}
		return act(new Action<List<WebElement>>() {
			public List<WebElement> on(WebElement e) {
				return e.findElements(by);
			}
		});
	}

	@Override
	public DropDown findSelectBox(By by) {
		return new DropDownImpl(findElement(by));
	}

	@Override
	public String getDOMPointer() {
		if (domPointer != null) {
			return domPointer;
		}
		// An id given at construction wins over the live id attribute; with no element the
		// attribute is not read.
		String id = elmtId != null ? elmtId : (elmt != null ? raw().getAttribute("id") : null);
		// An element found in a frame points through that frame's document.
		if (id != null && !id.isEmpty()) {
			// For id x in "window.frames['f'].document" the result is
			// window.frames['f'].document.getElementById("x").
			return frameDocument + ".getElementById(\"" + id + "\")";
		}
		// An XPath used from the document is put into an evaluate call with its double quotes
		// escaped, and the single node of the result is the element.
		if (by != null && parent == null && by.toString().startsWith("By.xpath: ")) {
			String xpath = by.toString().substring("By.xpath: ".length()).replace("\"", "\\\"");
			return frameDocument + ".evaluate(\"" + xpath + "\", " + frameDocument + ", null, 9, null).singleNodeValue";
		}
		if (elmt != null || by != null) {
			String path = (String) script("var p = ''; for (var n = arguments[0]; n && n.nodeType == 1; n = n.parentNode) {"
					+ " var i = 1; for (var s = n.previousElementSibling; s; s = s.previousElementSibling) { i++; }"
					+ " p = '/*[' + i + ']' + p; } return p;", raw());
			return frameDocument + ".evaluate(\"" + path + "\", " + frameDocument + ", null, 9, null).singleNodeValue";
		}
		// Reached only with neither an element nor a locator, i.e. for the document itself.
		return "document";
	}

	@Override
	public int getElementHeight() {
		return getSize().getHeight();
	}

	@Override
	public int getElementLeft() {
		return getLocation().getX();
	}

	@Override
	public int getElementTop() {
		return getLocation().getY();
	}

	@Override
	public int getElementWidth() {
		return getSize().getWidth();
	}

	@Override
	public TestEnvironment getTestEnvironment() {
		return testEnv;
	}

	@Override
	public WebElement getWebElement() {
		return raw();
	}

	@Override
	public boolean isVisible() {
		// A WebDriverException while checking counts as not visible.
		try {
			return isDisplayed();
		} catch (WebDriverException e) {
			return false;
		}
	}

	@Override
	public void mouseOver() {
		scriptExecutor.mouseOver(this);
	}

	@Override
	public void moveMouseToThis() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				actions().moveToElement(e).build().perform();
				return null;
			}
		});
	}

	/**
	 * The offsets are from the middle of the element.
	 */
	@Override
	public void moveMouseToThis(final int xOffset, final int yOffset) {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				Dimension size = e.getSize();
				// Same arithmetic as the drag points: half this element's size plus the offsets.
				actions().moveToElement(e, size.getWidth() / 2 + xOffset, size.getHeight() / 2 + yOffset).build().perform();
				return null;
			}
		});
	}

	@Override
	public void rightClick() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				actions().contextClick(e).build().perform();
				return null;
			}
		});
	}

	@Override
	public void scrollIntoView() {
		act(new Action<Object>() {
			public Object on(WebElement e) {
				// With false the element is lined up with the bottom of the visible area.
				return script("arguments[0].scrollIntoView(false);", e);
			}
		});
	}

	@Override
	public boolean verifyElement(By by) {
		// Does not wait; under an element it searches only below it, for the document it searches
		// the whole current frame.
		return !findElements(by).isEmpty();
	}

	@Override
	public void submit() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				e.submit();
				return null;
			}
		});
	}

	/**
	 * This and the WebElement methods below pass straight to the Selenium element through act, so
	 * each retries once after a stale reference.
	 */
	@Override
	public void sendKeys(final CharSequence... keysToSend) {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				e.sendKeys(keysToSend);
				return null;
			}
		});
	}

	@Override
	public void clear() {
		act(new Action<Void>() {
			public Void on(WebElement e) {
				e.clear();
				return null;
			}
		});
	}

	@Override
	public String getTagName() {
		return act(new Action<String>() {
			public String on(WebElement e) {
				return e.getTagName();
			}
		});
	}

	@Override
	public String getAttribute(final String name) {
		return act(new Action<String>() {
			public String on(WebElement e) {
				return e.getAttribute(name);
			}
		});
	}

	@Override
	public boolean isSelected() {
		return act(new Action<Boolean>() {
			public Boolean on(WebElement e) {
				return e.isSelected();
			}
		});
	}

	@Override
	public boolean isEnabled() {
		return act(new Action<Boolean>() {
			public Boolean on(WebElement e) {
				return e.isEnabled();
			}
		});
	}

	@Override
	public String getText() {
		return act(new Action<String>() {
			public String on(WebElement e) {
				return e.getText();
			}
		});
	}

	@Override
	public boolean isDisplayed() {
		return act(new Action<Boolean>() {
			public Boolean on(WebElement e) {
				return e.isDisplayed();
			}
		});
	}

	@Override
	public Point getLocation() {
		return act(new Action<Point>() {
			public Point on(WebElement e) {
				return e.getLocation();
			}
		});
	}

	@Override
	public Dimension getSize() {
		return act(new Action<Dimension>() {
			public Dimension on(WebElement e) {
				return e.getSize();
			}
		});
	}

	@Override
	public Rectangle getRect() {
		return act(new Action<Rectangle>() {
			public Rectangle on(WebElement e) {
				return e.getRect();
			}
		});
	}

	@Override
	public String getCssValue(final String propertyName) {
		return act(new Action<String>() {
			public String on(WebElement e) {
				return e.getCssValue(propertyName);
			}
		});
	}

	@Override
	public <X> X getScreenshotAs(final OutputType<X> target) {
		return act(new Action<X>() {
			public X on(WebElement e) {
				return e.getScreenshotAs(target);
			}
		});
	}
}
