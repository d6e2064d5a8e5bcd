/* STAND-IN: the casedesign jobs' additions to the stand-in developer portal (stubs/platform). */
