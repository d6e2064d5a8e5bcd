/* STAND-IN: the integration jobs' additions to the stand-in developer portal (stubs/platform). */
