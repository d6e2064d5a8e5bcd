/* STAND-IN: the application jobs' additions to the stand-in developer portal (stubs/platform). */
