/*
 * Drives a browser-based system management console through Selenium by moving between named
 * frames: "left", "leftbottom", "righttop" (with nested "top" and "bottom" frames) and
 * "rightbottom". The top-level methods add, open and inspect nodes, and they open sections from
 * the left-bottom menu. Each section opener returns an inner-class page object for listeners,
 * agents, requestors or administration, and that object uses the outer instance's driver, waits
 * and frame lookup. Most methods first reset to the top document so frame lookups start from the
 * root. A section must be opened before its page object is used, for example
 * openListenerManagement, then selectListener, then startSelectedListener.
 */
package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.PortalImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class SystemManagementImpl extends PortalImpl implements SystemManagement {
  
  public static final String VERSION = "$Id: SystemManagementImpl.java 209049 2016-09-22 13:07:47Z JaneDoe $";
  
  /**
   * Constructor 
   *
   * @param testEnv
   */
  public SystemManagementImpl(TestEnvironment testEnv) {
    // The superclass keeps the environment, which is reached below as testEnv along with the
    // inherited switchTo, findFrame and handleWaits helpers.
    super(testEnv);
  }
  
  /**
   * @see com.lanritec.explorer.SystemManagement#createNode(java.lang.String, java.lang.String, boolean)
   */
  @Override
  public void createNode(final String node,final String primaryURL , final boolean isLocalJVMConn){
    // Resetting to the top document lets frame("left") resolve from the root, wherever an earlier
    // call left the driver.
    switchTo().defaultContent();
    switchTo().frame("left");
    // The add-node image is clicked through the script executor rather than a direct element
    // click, and the Submit button below is clicked the same way.
    WebElement element =testEnv.getPegaDriver().findElement(By.cssSelector("img[alt='add a node']")).getWebElement();
    testEnv.getScriptExecutor().click(element);
    // The form lives in the "righttop" frame, a sibling of "left", so the driver must return to
    // the root before that frame can be found.
    switchTo().defaultContent();
    Frame rightTopFrame = findFrame("righttop");
    // The form loads only after the add click, so typing into nodeName waits until the field is
    // visible.
    handleWaits().waitForElementVisibility(By.name("nodeName"));
    rightTopFrame.findElement(By.name("nodeName")).sendKeys(node);
    PegaWebElement primaryURLElmt =rightTopFrame.findElement(By.name("prpcPrimaryServletURL"));
    testEnv.getScriptExecutor().sendKeys(primaryURLElmt, primaryURL);
    
    // When the flag is false, the connection-type select is not touched and keeps whatever default
    // the form shows.
    if(isLocalJVMConn){
      DropDown connType = rightTopFrame.findSelectBox(By.name("connectionType"));
      connType.selectByValue("localJVM", false);
    }
    
    WebElement submitBtn =rightTopFrame.findElement(By.cssSelector("input[value='Submit']")).getWebElement();
    testEnv.getScriptExecutor().click(submitBtn);
    // A fixed sleep(3) is used instead of a condition wait, so control returns after that pause
    // whether or not the new node has appeared.
    handleWaits().sleep(3);
    
  }
  
  /**
   * @see com.lanritec.explorer.SystemManagement#openNode(java.lang.String)
   */
  @Override
  public void openNode(final String node){
    switchTo().defaultContent();
    Frame leftFrame = findFrame("left");
    // The link is matched by an href that ends with the node name. For node "dev", both ".../dev"
    // and ".../mydev" match, and the first match in document order is clicked.
    WebElement nodeElmt=leftFrame.findElement(By.cssSelector("a[href$='"+node+"']")).getWebElement();
    testEnv.getScriptExecutor().click(nodeElmt);
    handleWaits().sleep(3);
    
  }
  
  /**
   * @see com.lanritec.explorer.SystemManagement#getSMAVersion()
   */
  @Override
  public String getSMAVersion(){
    // Unlike the sibling methods, this one does not switch to the default content before looking
    // up the frame.
    Frame leftFrame = findFrame("left");
    // The version cell is the first td whose text contains a lowercase 'v'. Its text is read
    // twice, once for the console print and once for the return value.
    PegaWebElement versionElmt=leftFrame.findElement(By.xpath("//td[contains(text(), 'v')]"));
   System.out.println("the version returned is "+versionElmt.getText());
    return versionElmt.getText();
  }
  
  /**
   * @see com.lanritec.explorer.SystemManagement#openListenerManagement()
   */
  @Override
  public ListenerManagement openListenerManagement(){
   switchTo().defaultContent();
   Frame leftBottonFrame =  findFrame("leftbottom");
   leftBottonFrame.findElement(By.xpath("//a[text()='Listener Management']")).click();
   handleWaits().waitForPageLoaded();
   // The inner instance is bound to this object, so its methods work through the same driver and
   // frame helpers.
   return new ListenerManagementImpl();
  }
  
  /**
   *  @see com.lanritec.explorer.SystemManagement#openAgentsFromAgentMgmt()
   */
  @Override
  public Agents openAgentsFromAgentMgmt(){
    switchTo().defaultContent();
    Frame leftBottonFrame =  findFrame("leftbottom");
    // The link text starts with a space, and XPath text() equality is exact, so the space must
    // match the rendered text node.
    leftBottonFrame.findElement(By.xpath("//a[text()=' Agent Management']")).click();
    handleWaits().waitForPageLoaded();
    // The Agents link is looked up in the same left-bottom frame once the Agent Management page
    // has loaded.
    leftBottonFrame.findElement(By.xpath("//a[text()='Agents']")).click();
    handleWaits().waitForPageLoaded();
    return new AgentsImpl();
  }
  
  ////////////////////////////////////Listener Management ///////////////////////////////////////////////////
  
  class ListenerManagementImpl implements ListenerManagement{
    
    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#isListenerListedAsRunning(java.lang.String, java.lang.String)
     */
    @Override
    public boolean isListenerListedAsRunning(final String listenerClass , final String listenerName){
     switchTo().defaultContent();
     Frame rightTopFrame = findFrame("righttop");
     Frame bottomFrame = rightTopFrame.findFrameByName("bottom");
     // The row must contain one td equal to the class and another td equal to the name. For class
     // "A" and name "B", this matches <tr><td>A</td><td>B</td></tr>, in either cell order.
     String runningListeenrRowXpath ="//tr[./td[text()='"+listenerClass+"'] and ./td[text()='"+listenerName+"']]";
    return bottomFrame.verifyElement(By.xpath(runningListeenrRowXpath));
  }
    
    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#startSelectedListener()
     */
    @Override
    public void startSelectedListener(){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame =rightTopFrame.findFrameByName("top");
      topFrame.findElement(By.id("Start")).click();
      handleWaits().waitForPageLoaded();
    }
    
    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#selectFromAvailableListeners(java.lang.String)
     */
    @Override
    public void selectFromAvailableListeners(final String listener){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame bottomFrame = rightTopFrame.findFrameByName("bottom");
      bottomFrame.findSelectBox(By.id("availableListener")).click();
      // If the option is not found, the code waits for the page load, reopens the select and tries
      // once more. A second miss lets NoSuchElementException propagate. contains() allows partial
      // matches, so "Email" would also pick "EmailListener".
      try{
      bottomFrame.findElement(By.xpath("//option[contains(text(),'"+listener+"')]")).click();
      }catch(NoSuchElementException e){
        handleWaits().waitForPageLoaded();
        bottomFrame.findSelectBox(By.id("availableListener")).click();
        bottomFrame.findElement(By.xpath("//option[contains(text(),'"+listener+"')]")).click();
      }
    }
    
    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#selectListener(java.lang.String, java.lang.String)
     */
    @Override
    public void selectListener(final String listenerClass , final String listenerName){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame bottomFrame = rightTopFrame.findFrameByName("bottom");
      // The radio button in the first cell of the row matching both class and name is clicked.
      bottomFrame.findElement(By.xpath("//tr[./td[text()='"+listenerClass+"'] and ./td[text()='"+listenerName+"']]/td[1]/input[@type='radio']")).click();
      handleWaits().waitForPageLoaded();
    }
    
    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#isListenerAlive()
     */
    @Override
    public boolean isListenerAlive(){
      switchTo().defaultContent();
      Frame rightBottomFrame = findFrame("rightbottom");
    // The check passes only when a td's text equals the alive message exactly.
    return rightBottomFrame.verifyElement(By.xpath("//td[text()='Selected listener is alive']"));
    }

    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#clickIsAlive()
     */
    @Override
    public void clickIsAlive(){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame =rightTopFrame.findFrameByName("top");
      topFrame.findElement(By.id("isAlive")).click();
      handleWaits().waitForPageLoaded();
    }

    /**
     * @see com.lanritec.explorer.SystemManagement.ListenerManagement#isSelectTenantHasTenant(java.lang.String)
     */
    @Override
    public boolean isSelectTenantHasTenant(final String tenantIdentifier){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame =rightTopFrame.findFrameByName("top");
      String tenant = String.format("//option[contains(text(),'%s')]", tenantIdentifier);
      // A count above zero means at least one option contains the identifier, so "T1" also matches
      // an option labelled "T10".
      if (topFrame.findElements(By.xpath(tenant)).size()> 0){
        return true;
      }
        return false;
    }
    
  }
  
  
  class AgentsImpl implements Agents{

    /**
     * @see com.lanritec.explorer.SystemManagement.Agents#startAgent()
     */
    @Override
    public void startAgent(){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame = rightTopFrame.findFrameByName("top");
      // The start button is found by id inside the nested "top" frame of "righttop".
      topFrame.findElement(By.xpath("//button[@id='StartQueue']")).click();
      handleWaits().waitForPageLoaded();
    }

    /**
     * @see com.lanritec.explorer.SystemManagement.Agents#selectAgent(java.lang.String, java.lang.String)
     */
    @Override
    public void selectAgent(final String ruleSetName ,final String description){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame bottomFrame = rightTopFrame.findFrameByName("bottom");
      String selectAgentRadioXpath =  "//tr[./td[text()='"+ruleSetName+"'] and ./td[text()='"+description+"']]/td[1]/input[@type='radio']";
     bottomFrame.findElement(By.xpath(selectAgentRadioXpath)).click();
     handleWaits().waitForPageLoaded();
    }
    
    /**
     * @see com.lanritec.explorer.SystemManagement.Agents#isAgentRunning()
     */
    @Override
    public boolean isAgentRunning(){
      // Waiting for the page load first lets this check follow startAgent or clickIsalive
      // directly.
      handleWaits().waitForPageLoaded();
      switchTo().defaultContent();
      Frame rightBottomFrame = findFrame("rightbottom");
    // The agent counts as running when any td in "rightbottom" has text exactly "true".
    return rightBottomFrame.verifyElement(By.xpath("//td[text()='true']"));
    }

    /**
     * @see com.lanritec.explorer.SystemManagement.Agents#clickIsalive()
     */
    @Override
    public void clickIsalive(){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame = rightTopFrame.findFrameByName("top");
      topFrame.findElement(By.xpath("//button[@id='isAliveQueue']")).click();
      handleWaits().waitForPageLoaded();
    }

    /**
     * @see com.lanritec.explorer.SystemManagement.Agents#isSelectTenantDDExist()
     */
    @Override
    public boolean isSelectTenantDDExist(){
      switchTo().defaultContent();
      Frame rightTopFrame = findFrame("righttop");
      Frame topFrame =rightTopFrame.findFrameByName("top");
      // If no element has the id, the result is false. The catch covers a lookup that throws
      // instead of returning an empty list.
      try{
        if(topFrame.findElements(By.id("tenantName")).size()>0){
          return true;
        }
          return false;
      }catch(NoSuchElementException e){
        return false;
    }
  }
  
  } 
  
  /**
   * @see com.lanritec.explorer.SystemManagement#nodeExists()
   */
  @Override
  public boolean nodeExists(){
    switchTo().defaultContent();
    Frame leftFrame = findFrame("left");
  // A link whose onclick contains 'action=delete' in the left frame is taken as evidence that a
  // node exists.
  return leftFrame.verifyElement(By.xpath("//a[contains(@onclick,'action=delete')]"));
  }
  
  /**
   * @see com.lanritec.explorer.SystemManagement#getExistingNodeName()
   */
  @Override
  public String getExistingNodeName(){
    switchTo().defaultContent();
    Frame leftFrame = findFrame("left");
  // The text of the first anchor whose onclick calls authenticate.action or retrievembeans.action
  // in the leftnavbg row is returned as the node name.
  return leftFrame.findElement(By.xpath("//tr[@class='leftnavbg']/td[1]/a[contains(@onclick,'authenticate.action') or contains(@onclick,'retrievembeans.action')]")).getText();
  }
  
  
  /**
   * The class declares no members. openRequestorManagement returns it to stand for the opened
   * Requestor Management page.
   */
  class RequestorManagementImpl implements RequestorManagement{
    
  }

  /**
   * @see com.lanritec.explorer.SystemManagement#openRequestorManagement()
   */
  @Override
  public RequestorManagement openRequestorManagement(){
    switchTo().defaultContent();
    Frame leftBottonFrame =  findFrame("leftbottom");
    // linkText needs the link's whole visible text to equal "Requestor Management".
    leftBottonFrame.findElement(By.linkText("Requestor Management")).click();
    handleWaits().waitForPageLoaded();
    return new RequestorManagementImpl();
}
  
 class AdministrationImpl implements Administration{

  /**
   * @see com.lanritec.explorer.SystemManagement.Administration#isSelectTenantHasTenant(java.lang.String)
   */
  @Override
  public boolean isSelectTenantHasTenant(final String timestampedValue){
    switchTo().defaultContent();
    Frame rightTopFrame = findFrame("righttop");
    // Unlike the listener version, this searches the "righttop" frame itself rather than its
    // nested "top" frame.
    String tenant = String.format("//option[contains(text(),'%s')]", timestampedValue);
    if (rightTopFrame.findElements(By.xpath(tenant)).size()> 0){
      return true;
    }
      return false;
  }
   
 }

 /**
* @see com.lanritec.explorer.SystemManagement#openPulseStatusFromAdministration()
*/
 @Override
 public Administration openPulseStatusFromAdministration(){
   switchTo().defaultContent();
   Frame leftBottonFrame =  findFrame("leftbottom");
   // The leading space in the link text is required, for the same exact-match reason as the Agent
   // Management link.
   leftBottonFrame.findElement(By.xpath("//a[text()=' Administration']")).click();
   handleWaits().waitForPageLoaded();
   // The Pulse Status link is looked up in the same left-bottom frame after the Administration
   // page has loaded.
   leftBottonFrame.findElement(By.linkText("Pulse Status")).click();
   handleWaits().waitForPageLoaded();
   return new AdministrationImpl();
 
 }

}
