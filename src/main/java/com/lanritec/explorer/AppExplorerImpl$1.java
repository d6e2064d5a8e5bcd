/*
 * Builds, once when the class is initialized, a table that turns a RuleInstance.Rule constant into
 * a fixed case number: the static block writes 1 through 32 into an int array, each at one listed
 * constant's ordinal. A switch indexes the table with rule.ordinal() and branches on the stored
 * number. Because the slots are located through ordinals at load time, the numbering holds even if
 * the enum's constants are reordered. Ordinals of constants that are not listed keep Java's
 * default 0, and no numbered case uses 0.
 */
package com.lanritec.explorer;

import com.lanritec.ri.RuleInstance;

/**
 * Maps each RuleInstance.Rule ordinal to its case index for switches in AppExplorerImpl.
 */
class AppExplorerImpl$1 {
    /**
     * Sized from values().length when the class loads, so every ordinal of the loaded enum has a
     * slot. For example, if the enum had 40 constants, the array would hold 40 entries, and at
     * most 32 of them would become nonzero.
     */
    static final int[] $SwitchMap$com$pega$ri$RuleInstance$Rule = new int[RuleInstance.Rule.values().length];

    static {
        // Each assignment sits in its own try. If a constant is missing from the loaded enum,
        // NoSuchFieldError is raised for that line only; the empty catch drops it, that rule's
        // slot stays 0, and the remaining entries are still filled.
        try {
            // Case numbers follow the order of these lines, not the enum's declaration order, so
            // ACTIVITY maps to 1 wherever it sits in RuleInstance.Rule.
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.WORK_PARTIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.ADAPTIVEMODEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DATATRANSFORM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DECISIONTABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DECISIONTREE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.EDITINPUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.EDITVALIDATE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.FIELDVALUE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.FLOWACTION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // FLOW takes 12 and FLOWACTION takes 11; each entry touches only its own constant's
            // slot, so the table does not depend on how related names are ordered.
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.FLOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.HARNESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.NAVIGATION.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.PROPERTY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.REPORTDEFINITION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.SECTION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.STRATEGY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.SKIN.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.WHEN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.OPERATOR.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DECLAREEXPRESSION.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.AUTHENTICATION_PROFILE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // Every number from 1 to 32 appears once, so no two rules share a case. Giving one
            // number to two lines would make those rules fall into the same switch branch.
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.CONNECTOR_SOAP.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DATA_CLASS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.PARAGRAPH.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DATA_PAGE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.BINARY_FILE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.DATABASE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.FUNCTION.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.TEXTANALYZER.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            // Data_Flow is used exactly as the constant is spelled and receives 32, the highest
            // number written. The table therefore holds values only in the range 0 to 32.
            $SwitchMap$com$pega$ri$RuleInstance$Rule[RuleInstance.Rule.Data_Flow.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
    }
}
