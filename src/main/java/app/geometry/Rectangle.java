package app.geometry;

/**
 * Represents a rectangle that is used for collision detection.
 */
public final class Rectangle extends Polygon {
	
	public float width = 0;
	public float height = 0;
	
	public Rectangle(float width, float height) 
	{
		super();
		
		// Corners stay at (0, 0) until updateVertices() runs. Call it again after changing width
		// or height.
		this.vertices = new Vector2[4];
        for(int i = 0; i < 4; ++i)
            this.vertices[i] = new Vector2();
		
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final boolean isRound()
	{
		return false;
	}
	
	/**
	 * Places the four corners around the origin from the current width and height.
	 */
	public final void updateVertices()
	{
		float width = this.width / 2;
		float height = this.height / 2;
		
		// Example: width 10 and height 6 give (-5, 3), (-5, -3), (5, -3), (5, 3), in turn around
		// the edge.
		this.vertices[0].posX = -width; 
		this.vertices[0].posY = height;
		
		this.vertices[1].posX = -width;
		this.vertices[1].posY = -height;
		
		this.vertices[2].posX = width;
		this.vertices[2].posY = -height;
		
		this.vertices[3].posX = width;
		this.vertices[3].posY = height;
	}
	
}
