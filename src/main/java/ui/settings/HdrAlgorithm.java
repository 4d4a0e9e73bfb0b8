package ui.settings;

public  enum HdrAlgorithm
{
	HDRALGORITHM_STANDARD, HDRALGORITHM_SINGLE_IMAGE;
}
