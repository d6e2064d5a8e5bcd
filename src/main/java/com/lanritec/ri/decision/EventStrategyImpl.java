/*
 * Drives event-strategy canvas actions and builds the dialog objects for each shape type. Each
 * open or add method clicks a plus icon and menu entry, or goes straight to a shape, and waits for
 * the document to be ready. For the supported types it then double-clicks the shape, creates the
 * matching properties class with this page as its element, stores it in a field and returns it
 * through an unchecked cast. The dialog classes are inner classes, and their actions look up
 * elements through the enclosing page object.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class EventStrategyImpl extends RuleInstanceImpl implements EventStrategy {
    
    /**
     * Overwritten by every open or add call, so it only ever holds the dialog created most
     * recently.
     */
    private EventStrategyShapeProperties eventStrategyShapeProperties;
    public static final String COPYRIGHT = "Copyright (c) 2018  Sample Co.";
    
    /**
     * The generic dialog returned for shapes with no specific properties class. It adds no
     * actions.
     */
    public class EventStrategyShapePropertiesImpl extends ModalDialogImpl implements EventStrategyShapeProperties {
        
        public EventStrategyShapePropertiesImpl(PegaWebElement elmt) {
            super(elmt);
        }
    }
    
    public class RealTimeDataPropertiesImpl extends EventStrategyShapePropertiesImpl implements RealTimeDataProperties {
        
        public RealTimeDataPropertiesImpl(PegaWebElement elmt) {
            super(elmt);
        }

        @Override
        public void setEventKey(String aEventKey) {
            // The qualified this makes the lookup run on the enclosing rule page object rather
            // than on the dialog instance.
            EventStrategyImpl.this.findSelectBox(EVENT_KEY_SELECT_BY).selectByVisibleText(aEventKey);
            
        }
    }
    
    public class FilterPropertiesImpl extends EventStrategyShapePropertiesImpl implements FilterProperties {
        
        public FilterPropertiesImpl(PegaWebElement aElmt) {
            super(aElmt);
        }

        @Override
        public void addCondition(String aCondition, String aOperator, String aValue) {
            EventStrategyImpl.this.findElement(ADD_CONDITION_LINK_BY).click();
            // Keys.TAB is concatenated into the string, so a Tab keystroke follows the typed
            // condition within one sendKeys call.
            EventStrategyImpl.this.findElement(FILTER_CONDITIONS_INPUT_BY).sendKeys(aCondition + Keys.TAB);
            EventStrategyImpl.this.findSelectBox(OPERATOR_SELECT_BY).selectByVisibleText(aOperator);
            EventStrategyImpl.this.findElement(VALUE_INPUT_BY).sendKeys(aValue);
            
        }
    }
    
    public class WindowPropertiesImpl extends EventStrategyShapePropertiesImpl implements WindowProperties {
        
        public WindowPropertiesImpl(PegaWebElement aElmt) {
            super(aElmt);
        }

        @Override
        public void setCountFor(String aCount) {
            // The field is cleared first so the new count replaces the old value instead of being
            // appended to it.
            EventStrategyImpl.this.findElement(COUNT_FOR_INPUT_BY).clear();
            EventStrategyImpl.this.findElement(COUNT_FOR_INPUT_BY).sendKeys(aCount);
            
        }

        @Override
        public void setWindowType(WindowType windowType) {
            EventStrategyImpl.this.findElement(By.xpath(String.format(WINDOW_TYPE_XPATH, windowType.getValue()))).click();
            
        }
    }
    
    
    public class AggregatePropertiesImpl extends EventStrategyShapePropertiesImpl implements AggregateProperties {
        
        public AggregatePropertiesImpl(PegaWebElement aElmt) {
            super(aElmt);
        }

        @Override
        public void addAggregate(String aMethod, String aInput) {
            // The add link is clicked first, so the [last()] locators that follow resolve to the
            // row it adds.
            EventStrategyImpl.this.findElement(ADD_AGGRTEGATE_LINK_XPATH).click();
            EventStrategyImpl.this.findSelectBox(METHOD_SELECT_BY).selectByVisibleText(aMethod);
            EventStrategyImpl.this.findElement(AGGREGATE_INPUT_BY).sendKeys(aInput);
            
            
        }
    }


    public EventStrategyImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    public EventStrategyImpl(WebElement elmt) {
        super(elmt);
    }
    
    @Override
    public <T extends EventStrategyShapeProperties> T openEventStrategyShape(EventStrategyShape eventStrategyShape){
        // Waits for the document to be ready before locating the shape on the canvas.
        pegaDriver.waitForDocStateReady();
        switch (eventStrategyShape) {
            case REAL_TIME_DATA:
                findElement(By.xpath(REAL_TIME_DATA_SHAPE_XPATH)).doDoubleClickWithMouse();
                
                eventStrategyShapeProperties = new RealTimeDataPropertiesImpl(this);
                break;

            // EMIT falls through to default. No shape is clicked, and it returns the generic
            // dialog.
            case EMIT:

            default:
                eventStrategyShapeProperties = new EventStrategyShapePropertiesImpl(this);
                break;
        }
        // The unchecked cast takes T from the caller. If the caller's declared type does not match
        // the stored class, for example asking WindowProperties for REAL_TIME_DATA, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) eventStrategyShapeProperties;
    }
    
    @Override
    public <T extends EventStrategyShapeProperties> T addShapeAfterFirstShapeAndOpen(EventStrategyComponent eventStrategyComponent){
        findElement(By.xpath(FIRST_PLUS_ICON_XPATH)).click();
        // For WINDOW this builds //span[text()='Window'] to pick the menu entry.
        By component_by = By.xpath("//span[text()='"+eventStrategyComponent.getComponent()+"']");
        findElement(component_by).click();
        
        // Waits after adding the shape so the new component exists before it is looked up.
        pegaDriver.waitForDocStateReady();

        // Only WINDOW is opened here. Any other component gets the generic dialog, and its new
        // shape is not double-clicked.
        switch (eventStrategyComponent) {
            case WINDOW:
                findElement(By.id(NEW_WINDOW_COMPONENT_ID)).doDoubleClickWithMouse();          
                eventStrategyShapeProperties = new WindowPropertiesImpl(this);
                break;

            default:
                eventStrategyShapeProperties = new EventStrategyShapePropertiesImpl(this);
                break;
        }
        return (T) eventStrategyShapeProperties;
    }
    
    
    @Override
    public <T extends EventStrategyShapeProperties> T addShapeAfterNthShapeAndOpen(String number, EventStrategyComponent eventStrategyComponent){
        // The number is inserted as the XPath position, so "3" clicks the third plus icon in
        // document order.
        findElement(By.xpath(String.format(PLUS_ICON_XPATH,number))).click();
        
        By component_by = By.xpath("//span[text()='"+eventStrategyComponent.getComponent()+"']");
        findElement(component_by).click();
        
        pegaDriver.waitForDocStateReady();
        
        // LOOKUP has no case and falls to default, returning the generic dialog without opening
        // the shape.
        switch (eventStrategyComponent) {
            case FILTER:
                findElement(By.xpath(NEW_FILTER_COMPONENT_XPATH)).doDoubleClickWithMouse();                
                eventStrategyShapeProperties = new FilterPropertiesImpl(this);
                break;
            case AGGREGATE:
                findElement(By.id(NEW_AGGREGATE_COMPONENT_ID)).doDoubleClickWithMouse();              
                eventStrategyShapeProperties = new AggregatePropertiesImpl(this);
                break;
            case WINDOW:
                findElement(By.id(NEW_WINDOW_COMPONENT_ID)).doDoubleClickWithMouse();          
                eventStrategyShapeProperties = new WindowPropertiesImpl(this);
                break;

            default:
                eventStrategyShapeProperties = new EventStrategyShapePropertiesImpl(this);
                break;
        } 
        // Waits again after the double-click so the dialog has loaded before its object is
        // returned.
        pegaDriver.waitForDocStateReady();
        return (T) eventStrategyShapeProperties;
    }
}
