/*
 * Schedules bodies that fly up along ballistic arcs and hands each one to the world once its wait
 * runs out. A spawn method takes bodies from the free pool, or makes new ones, into m_bufferCache.
 * A layout helper then gives each body a launch point, velocities, gravity and a wait stored in
 * mass. publishRow, or spawnWave's own loop, moves them into m_updateCache and empties the buffer.
 * update, holding a lock on m_updateCache, counts each wait down by the world speed, passes
 * finished bodies to sink.spawnByState and recycles them into m_freeCache. Launch positions come
 * from the lanes, whose horizontal reach updateBounds must compute before any layout runs.
 */
package com.taldaria.gamestudio.pattern;

import android.util.FloatMath;

import com.taldaria.gamestudio.GameConstants;
import com.taldaria.gamestudio.GameSession;
import com.taldaria.gamestudio.game.TouchState;
import com.taldaria.gamestudio.game.cache.BoundedCacheQueue;
import com.taldaria.gamestudio.game.render.GameObject;
import com.taldaria.gamestudio.model.ModelBank;
import com.taldaria.gamestudio.skidmark.GameWorld;

import java.util.Iterator;
import java.util.Random;

/**
 * All spawn methods share one Random, one staging buffer and one live queue, so one batch must be
 * published before another spawn call starts filling the buffer.
 */
public final class PatternSpawner extends GameObject
{
	public PatternSpawner(GameSession worldEx)
	{
		super(worldEx);
		
		session = worldEx;
		// Receives each body whose wait has run out, through spawnByState in update.
		sink = worldEx.world;
		
		// These assignments run after the field initializers, so gravity ends at -0.8 rather than
		// the -0.85 given at its declaration.
		gravity = -0.8f;
		floorY = -60f;
		// Lane reach is clamped to 40 units inside half of TouchState.pressCount on each side.
		maxClamp = TouchState.pressCount / 2 - 40;
		minClamp = -maxClamp;	
		halfWidth = TouchState.rotation / 2;
		leftEdge = -halfWidth;
		// Launch height is 60 below leftEdge; for example a rotation of 800 gives leftEdge -400
		// and launcherY -460.
		launcherY = (leftEdge + floorY);
		
		// Four ground lanes 100 apart, symmetric about zero, all launching from launcherY.
		lanes = new Kinematics[] 
		{								
			new Kinematics(this, -150f, launcherY), 																			
			new Kinematics(this, -50f, launcherY),
			new Kinematics(this, 50f, launcherY),
			new Kinematics(this, 150f, launcherY),			
		};	
		
		// Side lanes sit 60 beyond half of pressCount on each side, at 40% of rotation below zero.
		float _dy = (float) TouchState.rotation * -0.4f, 
			  _dx = (float) (TouchState.pressCount / 2 + 60);
			
		sideLanes = new Kinematics[] 
		{								
			new Kinematics(this, -_dx, _dy), 																			
			new Kinematics(this, _dx, _dy),						
		};	
		
		// Must come after both lane arrays exist, since updateBounds iterates them. The apex band
		// is 130 high, from halfWidth-150 up to halfWidth-20, and each lane may reach 200 either
		// side of its x before clamping and scaling.
		updateBounds(
						gravity, 
						
						(halfWidth - 150f),
						
						(halfWidth - 20f), 
						
						200f,
						
						TouchState.pressCount * 0.25f);	
		
		// The live queue and the free pool are built with 64 slots each, the staging buffer with
		// 32.
		m_updateCache = new BoundedCacheQueue(64);
		m_freeCache = new BoundedCacheQueue(64);
		m_bufferCache = new BoundedCacheQueue(32);
	}
	protected GameWorld sink = null;
	/**
	 * m_updateCache holds scheduled bodies and is walked by update under its own lock; m_freeCache
	 * holds recycled bodies for acquire; m_bufferCache stages a batch until it is published.
	 */
	protected BoundedCacheQueue m_updateCache = null, m_freeCache = null, m_bufferCache = null;		
	/**
	 * Set by updateBounds: leftbound and rightBound are the outermost lane reaches, botBound and
	 * topBound are minus and plus the spawn-width argument, and mapHeight is their distance.
	 */
	public float maxClamp = 0, minClamp = 0, halfWidth = 0, leftEdge = 0, rightBound = 0, leftbound = 0, botBound = 0, topBound = 0, mapHeight = 0;
	/**
	 * m_spawnY and spawnY are the bottom and top of the apex band and spawnHeight is their
	 * difference. spawnWidth is rightBound minus leftbound, so layout x values fall in [leftbound,
	 * rightBound).
	 */
	public float m_spawnY = 0, spawnY = 0, spawnHeight = 0, spawnWidth = 0;			
	protected Kinematics[] lanes = null; 
	protected Kinematics[] sideLanes = null;	
	/**
	 * The gravity field is read by every arc fit; it is negative, so upward speed decays.
	 */
	protected float gravity = -0.85f, floorY = -60f;
	/**
	 * Height from which every ground lane and most throws launch.
	 */
	private float launcherY;  	
	protected Random m_rand = new Random();
	
	/**
	 * Builds a wave of count pieces with frames 10 plus count/2 fruits, lays it out with one or
	 * two patterns and queues it directly. For example, count 6 gives 9 bodies. Because 9 > 5, the
	 * first 4 use one pattern and the last 5 another, each of those waiting 8 longer.
	 */
	public final void spawnWave(int count)
	{
		// _countFL is the total body count, pieces plus fruits.
		int _countCL = count / 2, _countFL = count + _countCL;
		
		// lethal pieces first
		while (count > 0)  
		{
			BodyState x = acquire();
			
			x.frames = 10;			
			x.grounded = true;
			m_bufferCache.add(x);				
			// Pieces get a direction along the third axis with a random sign. They never pass
			// through randomizeDirection, because this method queues the buffer itself instead of
			// calling publishRow.
			float[] z = x.offsetVec;		
			
			z[0] = 0f;
			z[1] = 0f;
			z[2] =  m_rand.nextFloat() > 0.5f ? 1f : -1f;
					
			--count;
		}		

		// then fruits mixed in at random positions
		while (_countCL > 0)
		{
			BodyState x = acquire();

			x.frames = ModelBank.lightSlots[m_rand.nextInt(ModelBank.lightSlots.length)];
			x.grounded = false;
			
			// The random insert position mixes fruits among the pieces. The buffer holds at least
			// one piece whenever this loop runs, because count/2 > 0 needs count >= 2.
			int _ix = m_rand.nextInt(m_bufferCache.size());
			
			// Fruits get their direction here, since the final loop bypasses publishRow.
			randomizeDirection(x);
			m_bufferCache.insert(_ix, x);
			--_countCL;
		}		
	
		int __countT = 0;
		
		// Large waves are split in two: the first half of the bodies gets one pattern, and the
		// rest get another starting at index __countT.
		if (_countFL > 5)
		{
			__countT = _countFL / 2;
			
			switch (m_rand.nextInt(3))
			{
			case 0: zigzagMixed(m_bufferCache, 0, __countT, 100f); break;
			case 1: clusterOnLane(m_bufferCache, 0, __countT, 10f); break;
			case 2: scatterWide(m_bufferCache, 0, __countT, 110f); break;
			}	
			
			_countFL -= __countT;
		}
		
		// With __countT 0 this single pattern covers the whole buffer.
		switch (m_rand.nextInt(3))
		{
		case 0: zigzagMixed(m_bufferCache, __countT, _countFL, 80f); break;
		case 1: clusterOnLane(m_bufferCache, __countT, _countFL, 9f); break;
		case 2: scatterWide(m_bufferCache, __countT, _countFL, 120f); break;
		}			
		
		// Only when the wave was split, the second group waits 8 more, so it follows the first
		// group.
		if (__countT > 0)
		{
			for (int i1 = 0; i1 < _countFL; ++i1)
			{
				((BodyState) m_bufferCache.get(__countT + i1)).mass += 8f;
			}
		}		
		
		// Each add takes the lock that update iterates under; the buffer is then emptied for the
		// next caller.
		int __k = m_bufferCache.size();
		
		for (int i1 = 0; i1 < __k; ++i1)
		{
			BodyState z = (BodyState) m_bufferCache.get(i1);		
			
			synchronized (m_updateCache)
			{
				m_updateCache.add(z);
			}
		}		
	
		m_bufferCache.clear();		
	
	}
	/**
	 * Flags each scheduled body inactive. The next update moves them to the free pool without
	 * spawning them.
	 */
	public final void deactivateAll()
	{					
		synchronized (m_updateCache)
		{
			Iterator z = m_updateCache.iterator();
					
			while (z.hasNext())										
			{
				((BodyState) z.next()).active = false;				
			}	
		}
	}
	/**
	 * Spawns count bodies: the first ceil(count/2) share one lightSlots type and the rest get
	 * frames 0 to 9. They are then laid out either as one pattern or as random chunks.
	 */
	public final void spawnCluster(int count)
	{
		int __countHalf = (int) Math.ceil(count / 2f);	
		
		if (__countHalf > count)
			__countHalf = count;

		int __fruitType = ModelBank.lightSlots[m_rand.nextInt(ModelBank.lightSlots.length)];
		
		for (int i1 = 0; i1 < __countHalf; ++i1)
		{
			BodyState x = acquire();
			x.frames = __fruitType;
			m_bufferCache.add(x);	
		}		
		
		for (int i1 = __countHalf; i1 < count; ++i1)
		{
			BodyState x = acquire();
			x.frames = m_rand.nextInt(10);
			m_bufferCache.add(x);	
		}	
		
		float _nx = m_rand.nextFloat();
		
		// Half the time a single spreadAcross or zigzagMixed pattern covers all bodies.
		if (_nx < 0.5f)
		{
			if (m_rand.nextFloat() > 0.5f)
				spreadAcross(m_bufferCache, 0, count, 3f);
			else zigzagMixed(m_bufferCache, 0, count, 65f);
			
		} else
		{
			float _iter = 0.0f;
			
			// Otherwise chunks of 1 to 4 bodies each get a random pattern, and the last chunk is
			// cut to fit count.
			for (int j = 0, k1; j < count; j += k1)
			{				
				k1 = m_rand.nextInt(4) + 1;
				
				if (j + k1 > count)
					k1 = count - j;		
					
				switch (m_rand.nextInt(4))
				{
				case 0: spreadAcross(m_bufferCache, j, k1, 3f); break;
				case 1: zigzagMixed(m_bufferCache, j, k1, 65f); break;
				case 2: scatterWide(m_bufferCache, j, k1, 90f); break;
				case 3: clusterOnLane(m_bufferCache, j, k1, 8.5f); break;
				}				
							
				// Chunk k waits 9*k on top of its own pattern delays, so chunks appear in order.
				// For example, chunks of 3 and 2 give the second chunk an extra 9.
				if (_iter > 0f)
				{
					for (int i1 = 0; i1 < k1; ++i1)
					{
						((BodyState) m_bufferCache.get(j + i1)).mass += _iter;
					}					
				}					
				
				_iter += 9f;			
			}				
		}
		
		publishRow(m_bufferCache);
	}
	/**
	 * Same type split as spawnCluster, but always in chunks of 1 to 3 drawn from spreadAcross,
	 * zigzagLanes or scatterNarrow, each chunk waiting 9 more than the previous one.
	 */
	public final void spawnLine(int count)
	{
		int __countHalf = (int) Math.ceil(count / 2f);
		
		if (__countHalf > count)
			__countHalf = count;

		int __fruitType = ModelBank.lightSlots[m_rand.nextInt(ModelBank.lightSlots.length)];
		
		for (int i1 = 0; i1 < __countHalf; ++i1)
		{
			BodyState x = acquire();
			x.frames = __fruitType;
			m_bufferCache.add(x);	
		}		
		
		for (int i1 = __countHalf; i1 < count; ++i1)
		{
			BodyState x = acquire();
			x.frames = m_rand.nextInt(10);
			m_bufferCache.add(x);	
		}
			
		float _iter = 0.0f;
		
		for (int j = 0, k1; j < count; j += k1)
		{						
			k1 = m_rand.nextInt(3) + 1;
			
			if (j + k1 > count)
				k1 = count - j;		
			
			switch (m_rand.nextInt(3))
			{
			case 0: spreadAcross(m_bufferCache, j, k1, 3f); break;
			case 1: zigzagLanes(m_bufferCache, j, k1, 7f, 65f); break;			
			case 2: scatterNarrow(m_bufferCache, j, k1, 90f); break;
			}						
		
			if (_iter > 0f)
			{
				for (int i1 = 0; i1 < k1; ++i1)
				{
					((BodyState) m_bufferCache.get(j + i1)).mass += _iter;
				}					
			}					
			
			_iter += 9f;			
		}
		
		publishRow(m_bufferCache);		
	}
	
	/**
	 * Lays out the first numFruits bodies of cache as a row of apexes spaced by spawnLane. Each
	 * body is launched alternately from the left or the right of its apex, so the paths cross.
	 * Each wait is flightTime to the top of the span minus the body's own rise time, so all apexes
	 * are reached at the same moment; for example s 30 and rise 20 give a wait of 10.
	 */
	public final void throwCrossing(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		if (numFruits > 0)
		{
			float spawnSpacing = spawnLane(numFruits);				  	
			// Room left in wSpan after the row of apexes and a 60 margin.
			float totalWidth = wSpan - ((numFruits - 1) * spawnSpacing + 60f);
			float offsetFactor;
						
			// offsetFactor, the horizontal launch-to-apex distance, is 50 to 85% of the room, or
			// of 200 once the room reaches 150.
			if (totalWidth < 150f)
				offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * totalWidth;								
			else offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * 200f;							
					
			float diffWidth = totalWidth - offsetFactor;				
			float iterWidth = (m_rand.nextFloat() * 0.4f + 0.2f) * diffWidth;
						
			// Half the time the layout is mirrored: the row starts from the far side of the span
			// and runs back.
			if (m_rand.nextFloat() < 0.5f)
			{
				iterWidth = wSpan - iterWidth;
				offsetFactor = -offsetFactor;
				spawnSpacing = -spawnSpacing;				
			}
				
			float centX = xPt + offsetFactor + iterWidth; 	
			// Left launches sit 0.8 to 1.2 times offsetFactor before the apex, right ones 0.7 to
			// 1.3 times after it.
			float randAxisA = (m_rand.nextFloat() * 0.4f + 0.8f) * offsetFactor;
			float randAxisB = (m_rand.nextFloat() * 0.6f + 0.7f) * offsetFactor;	
			float s = flightTime(yPt + hSpan);	
			boolean _pred = m_rand.nextFloat() > 0.5f;
			
			for (int i1 = 0; i1 < numFruits; ++i1)
			{
				BodyState x = (BodyState) cache.get(i1);
				
				if (_pred)
					x.mass = s - fitArc(x, centX - randAxisA, launcherY, centX, (m_rand.nextFloat() * 0.25f + 0.45f) * hSpan + yPt);
				else 
					x.mass = s - fitArc(x, centX + randAxisB, launcherY, centX, (m_rand.nextFloat() * 0.5f + 0.45f) * hSpan + yPt);		
				
				_pred = !_pred;								
				centX += spawnSpacing;
			}				
		}
	}
	/**
	 * Lays out a row of apexes whose heights step linearly from highHeight to lowHeight, each body
	 * launched offsetFactor away from its apex. Waits are measured against the first body's rise
	 * time. Bodies that rise faster than the first get negative waits and launch on the next
	 * update.
	 */
	public final void throwFan(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		if (numFruits > 0)
		{
			float spawnSpacing = spawnLane(numFruits);
			int gaps = numFruits - 1;
			float totalWidth = wSpan - (gaps * spawnSpacing + 40f);
			float offsetFactor;
			
			if (totalWidth < 150f)
				offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * totalWidth;
			else offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * 200f;
			
			float diffWidth = totalWidth - offsetFactor;
			float iterWidth = (m_rand.nextFloat() * 0.4f + 0.2f) * diffWidth;
			float lowHeight, highHeight;
			
			// Rows of five or more keep both heights in the upper part of the span.
			if (numFruits > 4)
			{
				lowHeight = (m_rand.nextFloat() * 0.3f + 0.4f) * hSpan;
				highHeight = (m_rand.nextFloat() * 0.3f + 0.6f) * hSpan;
			} else
			{
				lowHeight = (m_rand.nextFloat() * 0.4f + 0.3f) * hSpan;
				highHeight = (m_rand.nextFloat() * 0.35f + 0.5f) * hSpan;
			}
			
			// The heights are swapped only on the unmirrored side, so which end of the row peaks
			// higher depends on the mirror choice.
			if (m_rand.nextFloat() < 0.5f)
			{
				offsetFactor = -offsetFactor;
				spawnSpacing = -spawnSpacing;
				iterWidth = wSpan - iterWidth;
			} else
			{
				float swap = highHeight;
				highHeight = lowHeight;
				lowHeight = swap;
			}
			
			// gaps is 0 for a single body, and dividing by 1 then avoids a zero divisor. For
			// example, 5 bodies going from 120 to 80 step by -10.
			float heightStep = (lowHeight - highHeight) / (numFruits <= 1 ? 1 : gaps);
			BodyState first = (BodyState) cache.get(0);
			float startX = xPt + iterWidth;
			float targetX = offsetFactor + startX;
			float peakY = highHeight + yPt;
			// s is the first body's rise time; the first body keeps the wait it already had.
			float s = fitArc(first, startX, launcherY, targetX, peakY);
			
			for (int i1 = 1; i1 < numFruits; ++i1)
			{
				targetX += spawnSpacing;
				peakY += heightStep;
				startX += spawnSpacing;
				BodyState x = (BodyState) cache.get(i1);
				x.mass = s - fitArc(x, startX, launcherY, targetX, peakY);
			}
		}
	}
	/**
	 * Fits two arcs from random ratios of the span. The remaining bodies copy them alternately,
	 * even indices the first arc and odd indices the second, with waits 9, 18 and so on.
	 */
	public final void throwPairs(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		if (numFruits < 2)
		{
			throwStream(cache, numFruits, xPt, yPt, wSpan, hSpan);
		} else
		{
			// firstRatio places the first apex in 15 to 85% of wSpan. The launch is 30 to 60% of
			// the span away on a random side, so it may lie outside the span.
			float firstRatio = m_rand.nextFloat() * 0.7f + 0.15f;
			float secondRatio = (m_rand.nextFloat() * 0.3f + 0.3f) * (m_rand.nextFloat() < 0.5f ? -1 : 1) + firstRatio;
			float startX = wSpan * secondRatio + xPt;
			float startY = launcherY;
			float targetX = wSpan * firstRatio + xPt;
			float peakY = (m_rand.nextFloat() * 0.15f + 0.65f) * hSpan + yPt;
			BodyState first = (BodyState) cache.get(0);
			BodyState second = (BodyState) cache.get(1);
			
			// The threshold is 60 beyond half of pressCount, the same x the side lanes use.
			if (Math.abs(startX) < TouchState.pressCount / 2 + 60)
			{
				fitArc(first, startX, startY, targetX, peakY);
			} else
			{
				// launch point lies off screen: move it to the edge and advance the flight to match
				fitArc(first, startX, startY, targetX, peakY);
				// Crossing the overshoot at |speedX| takes elapsed steps, with the speed floored
				// at 1 to avoid dividing by zero. Vertical speed changes by gravity*elapsed, and
				// the height gained is the average speed times time. For example, overshoot 40,
				// speedX 4, speedY 16 and gravity -0.8 give elapsed 10, edge speed 8 and rise 120.
				float overshoot = Math.abs(startX) - TouchState.pressCount / 2 - 60f;
				float speed = Math.abs(first.speedX);
				float elapsed = overshoot / (speed < 1f ? 1f : speed);
				float startSpeedY = first.speedY;
				float edgeSpeedY = first.angle * elapsed + startSpeedY;
				float rise = (startSpeedY + edgeSpeedY) * elapsed * 0.5f;
				first.speedY = edgeSpeedY;
				// The new launch x is the edge on the side where the overshoot was.
				first.accelX = startX < 0f ? -TouchState.pressCount / 2 - 60 : TouchState.pressCount / 2 + 60;
				first.accelY = rise + first.accelY;
				first.angle = gravity;
			}
			
			// The second body's launch-to-apex gap matches the first's, on the opposite side.
			float gap = Math.abs(firstRatio - secondRatio);
			float secondStartX, secondStartY, secondTargetX;
			
			if (secondRatio < firstRatio)
			{
				float ratio = (1f - gap - 0.2f) * m_rand.nextFloat() + 0.2f;
				secondStartX = (gap + ratio) * wSpan + xPt;
				secondStartY = launcherY;
				secondTargetX = wSpan * ratio;
			} else
			{
				float ratio = (1f - gap - 0.2f) * m_rand.nextFloat() - 0.2f;
				secondStartX = ratio * wSpan + xPt;
				secondStartY = launcherY;
				secondTargetX = (gap + ratio) * wSpan;
			}
			
			// secondTargetX was computed without xPt, which is added here.
			fitArc(second, secondStartX, secondStartY, secondTargetX + xPt, (m_rand.nextFloat() * 0.2f + 0.7f) * hSpan + yPt);
			
			float __iter = 9f;
			
			for (int i1 = 2; i1 < numFruits; ++i1)
			{
				BodyState z = (BodyState) cache.get(i1);
				
				if ((i1 & 1) == 0)
					setModel(first, z);
				else setModel(second, z);
				
				z.mass = __iter;
				__iter += 9f;
			}
		}
	}
	/**
	 * Works like throwCrossing, but each body launches offsetFactor before its own apex. Alternate
	 * apexes fall in 40 to 75% and 60 to 95% of the span, and the waits again line all apexes up
	 * at s.
	 */
	public final void throwColumns(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		if (numFruits > 0)
		{
			float spawnSpacing = spawnLane(numFruits);
			float totalWidth = wSpan - ((numFruits - 1) * spawnSpacing + 60f);
			float offsetFactor;
			
			if (totalWidth < 150f)
				offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * totalWidth;
			else offsetFactor = (m_rand.nextFloat() * 0.35f + 0.5f) * 200f;
			
			float diffWidth = totalWidth - offsetFactor;
			float iterWidth = (m_rand.nextFloat() * 0.4f + 0.2f) * diffWidth;
			
			if (m_rand.nextFloat() < 0.5f)
			{
				iterWidth = wSpan - iterWidth;
				offsetFactor = -offsetFactor;
				spawnSpacing = -spawnSpacing;
			}
			
			float startX = xPt + iterWidth;
			float targetX = offsetFactor + xPt + iterWidth;
			float s = flightTime(yPt + hSpan);
			boolean _pred = m_rand.nextFloat() > 0.5f;
			
			for (int i1 = 0; i1 < numFruits; ++i1)
			{
				BodyState x = (BodyState) cache.get(i1);
				float peakY;
				
				if (_pred)
					peakY = (m_rand.nextFloat() * 0.35f + 0.4f) * hSpan + yPt;
				else peakY = (m_rand.nextFloat() * 0.35f + 0.6f) * hSpan + yPt;
				
				x.mass = s - fitArc(x, startX, launcherY, targetX, peakY);
				_pred = !_pred;
				targetX += spawnSpacing;
				startX += spawnSpacing;
			}
		}
	}
	/**
	 * Sends every body along one arc: the first leaves at once, and the rest copy its arc with
	 * waits 9, 18 and so on, so they follow one another.
	 */
	public final void throwStream(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		float startY = launcherY;
		float ratio = m_rand.nextFloat() * 0.8f + 0.1f;
		float targetX = ratio * wSpan + xPt;
		float startX, peakY;
		
		// Targets in the left part of the span usually launch from 55 to 65% of the span to their
		// left, otherwise from 30 to 50% to their right. Targets at 0.7 or more mirror this.
		if (ratio < 0.3f)
		{
			startX = ((m_rand.nextFloat() > 0.3f ? -(m_rand.nextFloat() * 0.1f + 0.55f) : m_rand.nextFloat() * 0.2f + 0.3f) + ratio) * wSpan + xPt;
			peakY = (m_rand.nextFloat() * 0.25f + 0.7f) * hSpan + yPt;
		} else if (ratio < 0.7f)
		{
			// Middle targets launch from pressCount/2+60 on either side, up to 15% of hSpan below
			// yPt instead of at launcherY.
			int edgeX = TouchState.pressCount / 2 + 60;
			
			startX = (m_rand.nextFloat() < 0.5f ? -1 : 1) * edgeX;
			startY = -m_rand.nextFloat() * 0.15f * hSpan + yPt;
			peakY = (m_rand.nextFloat() * 0.3f + 0.65f) * hSpan + yPt;
		} else
		{
			startX = ((m_rand.nextFloat() > 0.3f ? m_rand.nextFloat() * 0.1f + 0.55f : -(m_rand.nextFloat() * 0.2f + 0.3f)) + ratio) * wSpan + xPt;
			peakY = (m_rand.nextFloat() * 0.25f + 0.7f) * hSpan + yPt;
		}
		
		BodyState ax = (BodyState) cache.get(0);
		
		fitArc(ax, startX, startY, targetX, peakY);
		ax.mass = 0f;
		float __iter = 9f;				
		
		for (int i1 = 1; i1 < numFruits; ++i1)
		{
			BodyState z = (BodyState) cache.get(i1);
			
			setModel(ax, z);
			z.mass = __iter;
			
			__iter += 9f;
		}
	}
	/**
	 * Apexes walk across the span by step, bouncing between 80 and maxOffset, with waits 0, 6, 12
	 * and so on.
	 */
	public final void throwZigzag(BoundedCacheQueue cache, int numFruits, float xPt, float yPt, float wSpan, float hSpan)
	{
		float base = 70f;
		float step;
		
		// Step size is 70 to 120 for more than four bodies, 80 to 150 for three or four, and 90 to
		// 190 otherwise.
		if (numFruits > 4)
		{
			float extra = m_rand.nextFloat() * 50f;
			step = extra + base;
		} else if (numFruits > 2)
		{
			step = m_rand.nextFloat() * 70f + 80f;
		} else
		{
			float extra = m_rand.nextFloat() * 100f;
			base = 90f;
			step = extra + base;
		}
		
		boolean leftward = m_rand.nextFloat() < 0.5f;
		
		if (leftward)
			step = -step;
		
		// consumes one random value
		m_rand.nextFloat();
		// spread is the step's original positive size, so each launch lies that far to the right
		// of its apex whatever the walk direction.
		float spread = leftward ? -step : step;
		float maxOffset = wSpan - 80f;
		// Remaps [0, 1.5) to a starting ratio in [0, 1). (0.25, 1.25] is squeezed into (0.25,
		// 0.75] and the top band shifts down to [0.75, 1), so two thirds of starts land in the
		// middle half.
		float ratio = m_rand.nextFloat() * 1.5f;
		
		if (ratio > 1.25f)
			ratio -= 0.5f;
		else if (ratio > 0.25f)
			ratio = ratio * 0.5f + 0.125f;
		
		float offset = (maxOffset - 80f) * ratio + 80f;
		float __iter = 0f;
		
		for (int i1 = 0; i1 < numFruits; ++i1)
		{
			BodyState cx = (BodyState) cache.get(i1);
			float peakY = (m_rand.nextFloat() * 0.25f + 0.7f) * hSpan + yPt;
			float targetX = xPt + offset;
			
			fitArc(cx, spread + targetX, launcherY, targetX, peakY);
			offset += step;
			
			// bounce the path off both sides of the span
			if (offset < 80f)
			{
				// Reflects about 80, keeping the leftover distance; for example, 50 becomes 110.
				offset = 160f - offset;
				step = -step;
			} else if (offset > maxOffset)
			{
				// Reflects about maxOffset; for example, maxOffset 400 and offset 430 become 370,
				// and the step turns negative.
				offset = 2f * maxOffset - offset;
				step = -step;
			}
			
			cx.mass = __iter;
			__iter += 6f;
		}
	}
	/**
	 * Spacing between neighbouring apexes. For more than four bodies it is the width pressCount-60
	 * split over the gaps, cut by up to 20%. For three or four it is a third of pressCount-80, cut
	 * by up to 40%, and otherwise 90 to 190. For example, pressCount 480 and 5 bodies give 84 to
	 * 105.
	 */
	private float spawnLane(int numFruit)
	{
		return  numFruit > 4 ? ((float) (TouchState.pressCount - 60) / (float) (numFruit - 1)) * (1f + (m_rand.nextFloat() * -0.2f)) : 
				numFruit > 2 ? ((TouchState.pressCount - 80) * 0.33f) * (1f + (m_rand.nextFloat() * -0.4f)): (90f + (m_rand.nextFloat() * 100f));		
	}
	/**
	 * Returns the live queue itself; update, deactivateAll and the publish loops lock on this
	 * object while changing or walking it.
	 */
	public final BoundedCacheQueue getObjects()
	{		
		return m_updateCache;
	}
	/**
	 * Appends count bodies to the shared staging buffer and returns it. The caller lays them out
	 * and must pass the buffer to publish, which empties it, before another spawn call adds to it.
	 * Recycled bodies keep their previous frames, since acquire does not reset that field.
	 */
	public final BoundedCacheQueue prepareBatch(int count)
	{
		for (int i1 = 0; i1 < count; ++i1)
		{
			BodyState x = acquire();
			x.grounded = false;			
			m_bufferCache.add(x);	
		}		
		
		return m_bufferCache;
	}
	public final int randomFruitType()
	{
		// Needs GameConstants.indexOrder to hold at least ten entries.
		int i = m_rand.nextInt(10);
		
		return GameConstants.indexOrder[i];
	}	
	/**
	 * Only later arc fits read the new value; lane reaches stay as computed until updateBounds
	 * runs again.
	 */
	public final void setGravity(float g)
	{
		gravity = g;
	}	
	
	/**
	 * Walks x across [leftbound, rightBound] in steps of xOffset, reversing before a step would
	 * cross a bound. Each body aims at a jittered point there, using a random covering lane 70% of
	 * the time and otherwise the farthest one. Each body waits 7 more than the previous one.
	 */
	private void zigzagMixed(BoundedCacheQueue cache, int iterator, int numFruits, float xOffset)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;
		float _xOffset = xOffset;			
		float __iter = 0.0f;
		
		if (!(m_rand.nextFloat() < 0.5f))
			_xOffset = -_xOffset;
			
		for (int i1 = 0; i1 < numFruits; ++i1)
		{					
			BodyState cx = (BodyState) cache.get(iterator + i1);					
				
			if (_xOffset > 0f ? (randX + _xOffset) > rightBound : (randX + _xOffset) < leftbound)							
				_xOffset = -_xOffset;									
		
			randX += _xOffset;
			
			float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;
			
			if (m_rand.nextFloat() < 0.7f)			
				assignLane(cx, ((-1f + m_rand.nextFloat()) * 60f) + randX, ((-1f + m_rand.nextFloat()) * 15f) + _yOffset);			
			else 
				placeOnTrack(cx, ((-1f + m_rand.nextFloat()) * 60f) + randX, ((-1f + m_rand.nextFloat()) * 15f) + _yOffset);
		
			cx.mass = __iter;
			__iter += 7f;
		}
	}		
	/**
	 * The lead body picks a lane, a random covering lane 25% of the time and otherwise the
	 * farthest one, and each follower is put on that same lane near the lead's point. xOffset is
	 * used as the wait step here, not as a distance: 10 gives waits 0, 10, 20 and so on.
	 */
	private void clusterOnLane(BoundedCacheQueue cache, int iterator, int j, float xOffset)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;
		float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;							
		BodyState _cx = (BodyState) cache.get(iterator);
		
		if (m_rand.nextFloat() < 0.25f)
			assignLane(_cx, randX, _yOffset);
		else placeOnTrack(_cx, randX, _yOffset);	
		
		_cx.mass = 0f;
		float __iter = xOffset;
		
		for (int i1 = 1; i1 < j; ++i1)
		{
			BodyState cx = (BodyState) cache.get(iterator + i1);					
										
			// _cx.stepCount is the lane index the lead body received.
			placeOnLane(_cx.stepCount, cx, ((-1f + m_rand.nextFloat()) * 15f) + randX, ((-1f + m_rand.nextFloat()) * 20f) + _yOffset);
			
			cx.mass = __iter;
			__iter += xOffset;
		}
	}	
	/**
	 * Same walk as zigzagMixed, but with a 50/50 lane choice, y jitter up to 40 and random waits
	 * below 4.5, so the bodies rise almost together.
	 */
	private void scatterWide(BoundedCacheQueue cache, int iterator, int numFruits, float xOffset)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;
		float _xOffset = xOffset;			
				
		for (int i1 = 0; i1 < numFruits; ++i1)
		{					
			BodyState cx = (BodyState) cache.get(iterator + i1);					
				
			if (_xOffset > 0f ? (randX + _xOffset) > rightBound : (randX + _xOffset) < leftbound)							
				_xOffset = -_xOffset;
		
			randX += _xOffset;
			
			float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;
			
			if (m_rand.nextFloat() < 0.5f)			
				assignLane(cx, ((-1f + m_rand.nextFloat()) * 60f) + randX, ((-1f + m_rand.nextFloat()) * 40f) + _yOffset);			
			else 
				placeOnTrack(cx, ((-1f + m_rand.nextFloat()) * 60f) + randX, ((-1f + m_rand.nextFloat()) * 40f) + _yOffset);
		
			cx.mass = ((m_rand.nextFloat() * 4.5f));
		}
	}	
	/**
	 * Computes each ground lane's horizontal reach at apex height y1, and the spawn band that all
	 * layout helpers draw from. The square roots use the grav argument rather than the gravity
	 * field.
	 */
	public final void updateBounds(
									float grav,
									float x1, 
									float y1, 
									float playDiff, 
									float __spawnWidth)
	{
		// The minimum starts at plus half of pressCount and the maximum at minus half, so any lane
		// reach inside that range replaces them.
		float maxMinThresh = TouchState.pressCount / 2;
		float mapMax = -maxMinThresh;
		
		for (Kinematics o1 : lanes)
		{
			float x = o1.originX;
			// a and l are the lane's raw reach, playDiff either side of its x, kept inside
			// minClamp and maxClamp.
			float a = x - playDiff; 
			float l = playDiff + x;
			
			if (a < minClamp)
				a = minClamp;
				
			if (l > maxClamp)
				l = maxClamp;			
				
			// wd is the time to rise from the lane's height to y1 under grav; delta adds the rise
			// time from leftEdge to y1.
			float wd = Math.abs(FloatMath.sqrt(Math.abs((y1 - o1.fy) * 2f * grav)) / grav);
			float delta = Math.abs(FloatMath.sqrt(Math.abs((y1 - leftEdge) * 2f * grav)) / grav) + wd;
				
			// Shrinks the reach toward x by wd/delta; for example, if wd is half of delta, a reach
			// of x-200 becomes x-100.
			a = (((a - x) / delta) * wd) + x;				
			o1.width = a;
			l = (((l - x) / delta) * wd) + x;			
			o1.fx = l;
			o1.grav = x1;
			o1.height = y1;
			
			if (a < maxMinThresh)
				maxMinThresh = a;
			
			if (l > mapMax)
				mapMax = l;							
		}		
		
		// Side lanes span plus and minus __spawnWidth and share the band heights.
		for (Kinematics o1 : sideLanes)
		{
			o1.width = -__spawnWidth;
			o1.fx = __spawnWidth;
			o1.grav = x1;
			o1.height = y1;	
		}
		
		leftbound = maxMinThresh;
		rightBound = mapMax;
		
		spawnY = y1;
		m_spawnY = x1;
		
		spawnWidth = mapMax - maxMinThresh;
		spawnHeight = y1 - x1;
			
		botBound = -__spawnWidth;
		topBound = __spawnWidth;
				
		mapHeight = __spawnWidth - botBound;
	}
	// Picks one of the lanes covering xIn at random and aims the body from it.
	private void assignLane(BodyState data, float xIn, float yIn)
	{		
		int k = -1;
		Kinematics o1;
		
		for (int i1 = 0, len = lanes.length; i1 < len; ++i1)
		{
			o1 = lanes[i1];
			
			// The first covering lane is always taken, and each later one replaces it with chance
			// 1/2. With three covering lanes, the last wins half the time and each of the others a
			// quarter.
			if (xIn <= o1.fx && xIn >= o1.width && (k == -1 || m_rand.nextFloat() > 0.5f))			
			{							
				k = i1;		
			}
		}				
	
		// When no lane covers xIn, the body is flagged inactive, and update recycles it without
		// spawning it.
		if (k == -1)
		{	 
			data.active = false;	
			
			return;
		}				
		
		data.stepCount = k;
		o1 = lanes[k]; 	
	
		// Upward speed that brings the body to rest at yIn is sqrt(2*|g|*rise). wd is the time to
		// that apex, and speedX covers the horizontal gap in that time. For example, gravity -0.8
		// and rise 160 give speed 16 and 20 steps, and a gap of 100 gives speedX 5.
		float fy = FloatMath.sqrt(Math.abs((yIn - o1.fy) * 2f * gravity));											
		float wd = Math.abs(fy / gravity);			
		// A zero rise would give time 0, so 1 is used to avoid dividing by it.
		wd = wd == 0f ? 1f : wd;			
		float fx = o1.originX;
		
		data.speedX = (xIn - fx) / wd;
		data.speedY = fy;
		// The launch point goes in accelX and accelY and gravity in angle, the same layout fitArc
		// and setModel use.
		data.accelX = fx;
		data.accelY = o1.fy;
		data.angle = gravity;
	}
	/**
	 * Same fit as assignLane on a given lane, without checking that the lane covers xIn; lane -1
	 * deactivates the body.
	 */
	private void placeOnLane(int lane, BodyState data, float xIn, float yIn)
	{		
		if (lane == -1)
		{	 
			data.active = false;	
			
			return;
		}
		
		data.stepCount = lane;
		Kinematics o1 = lanes[lane]; 	
	
		float fy = FloatMath.sqrt(Math.abs((yIn - o1.fy) * 2f * gravity));											
		float wd = Math.abs(fy / gravity);			
		wd = wd == 0f ? 1f : wd;			
		float fx = o1.originX;
		
		data.speedX = (xIn - fx) / wd;
		data.speedY = fy;
		data.accelX = fx;
		data.accelY = o1.fy;
		data.angle = gravity;
	}
	// Picks the lane covering xInX whose launch point lies farthest from it.
	private void placeOnTrack(BodyState data, float xInX, float yInY)
	{		
		float _width = 0f;										
		int k = -1;
		Kinematics o1;
		
		for (int i1 = 0, len = lanes.length; i1 < len; ++i1)
		{
			o1 = lanes[i1];
			
			// Among the covering lanes, keeps the one with the largest distance from xInX to its
			// originX.
			if (xInX <= o1.fx && xInX >= o1.width)			
			{							
				float fx = Math.abs(xInX - o1.originX);
				
				if (fx > _width)
				{
					k = i1;		
					_width = fx;
				}
			}					
		}				
	
		if (k == -1)
		{	 
			data.active = false;	
			
			return;
		}	
		
		data.stepCount = k;
		o1 = lanes[k]; 	
	
		float fy = FloatMath.sqrt(Math.abs((yInY - o1.fy) * 2f * gravity));											
		float wd = Math.abs(fy / gravity);			
		wd = wd == 0f ? 1f : wd;			
		float fx = o1.originX;
		
		data.speedX = (xInX - fx) / wd;
		data.speedY = fy;
		data.accelX = fx;
		data.accelY = o1.fy;
		data.angle = gravity;
	}	
	/**
	 * Adds a uniform value in [0, 1) to each component, flips the sign of one random component and
	 * scales to unit length. The flip comes after the length is taken and does not change it.
	 */
	private void randomizeDirection(BodyState __x)
	{
		float[] z = __x.offsetVec;		
	
		z[0] += m_rand.nextFloat();
		z[1] += m_rand.nextFloat();
		z[2] += m_rand.nextFloat();
		double val = Math.pow(__x.offsetVec[0], 2.0d) + Math.pow(__x.offsetVec[1], 2.0d) + Math.pow(__x.offsetVec[2], 2.0d);
		val = Math.sqrt(val);
			
		// A near-zero vector is replaced by a random unit axis before the flip.
		if (val < 0.001d)			
		{
			val = 1.0d;
			int i = m_rand.nextInt(3);		
			__x.offsetVec[i] = 1f;
			
			for (int j = 0; j < 3; ++j)
			{
				if (j != i)
					__x.offsetVec[j] = 0f;	
			}
		}
	
		int randF = m_rand.nextInt(3);
		
		__x.offsetVec[randF] = -__x.offsetVec[randF];		
		__x.offsetVec[0] = (float) (__x.offsetVec[0] / val);
		__x.offsetVec[1] = (float) (__x.offsetVec[1] / val);
		__x.offsetVec[2] = (float) (__x.offsetVec[2] / val);				
	}
	/**
	 * Public entry for callers that filled a buffer through prepareBatch or buildRow.
	 */
	public final void publish(BoundedCacheQueue cache)
	{
		publishRow(cache);	
	}
	/**
	 * Gives each body a new direction, moves it into the live queue under one lock per add, then
	 * empties the passed cache.
	 */
	private void publishRow(BoundedCacheQueue cache)
	{
		int __k = cache.size();
		BodyState cx;
				
		for (int l = 0; l < __k; ++l)
		{									
			cx = (BodyState) cache.get(l);		
			randomizeDirection(cx);						
			
			synchronized (m_updateCache)
			{
				m_updateCache.add(cx);				
			}
		}
		
		cache.clear();	
	}
	/**
	 * Reuses the last freed body, resetting only active, grounded, friction and mass. frames,
	 * offsetVec, stepCount and the arc fields keep their old values until a caller overwrites
	 * them.
	 */
	private BodyState acquire()
	{
		BodyState s = null;
				
		if (m_freeCache.size() > 0)
		{						
			s = (BodyState) m_freeCache.removeLast();
			s.active = true;
			s.grounded = false;
			s.friction = 0f;
			s.mass = 0f;	
		} 
		
		return s == null ? new BodyState() : s;
	}
	public final int getLiveCount()
	{
		// Counts bodies still waiting plus deactivated ones that update has not yet swept.
		return m_updateCache.size();
	}
	/**
	 * On each call, recycles inactive bodies, launches those whose wait is at or below zero and
	 * lowers the other waits by the world speed. The check comes before the decrement, so a wait
	 * of 0.5 at speed 1 becomes -0.5 now and launches on the next call.
	 */
	public final void update(GameSession world)
	{
		boolean launched;
		
		synchronized (m_updateCache)
		{
			Iterator iterator = m_updateCache.iterator();
			float delta = world.getSpeed();
			launched = false;
			
			while (iterator.hasNext())
			{
				BodyState x = (BodyState) iterator.next();
				
				if (!x.active)
				{
					iterator.remove();
					m_freeCache.add(x);
					continue;
				}
				
				float delay = x.mass;
				
				// the wait is over: hand the body to the screen and recycle it
				if (delay <= 0f)
				{
					sink.spawnByState(x);
					x.active = false;
					iterator.remove();
					m_freeCache.add(x);
					launched = true;
					continue;
				}
				
				x.mass = delay - delta;
			}
		}
		
		// The sound plays at most once per call however many bodies launched, and outside the
		// lock.
		if (launched)
			session.soundPlayer.play(11);
	}
	/**
	 * Lays out count fruits of lightSlots types with one of four patterns; in clusterOnLane, 8.5
	 * is the wait step.
	 */
	public final void spawnBurst(int count)
	{
		int _countFL = count;
			
		while (count > 0)  
		{
			BodyState x = acquire();
			
			x.frames = ModelBank.lightSlots[m_rand.nextInt(ModelBank.lightSlots.length)];			
			x.grounded = false;
			m_bufferCache.add(x);
					
			--count;
		}		

		switch (m_rand.nextInt(4))
		{
		case 0: spreadAcross(m_bufferCache, 0, _countFL, 3f); break;
		case 1: zigzagMixed(m_bufferCache, 0, _countFL, 65f); break;
		case 2: scatterWide(m_bufferCache, 0, _countFL, 120f); break;
		case 3: clusterOnLane(m_bufferCache, 0, _countFL, 8.5f); break;
		}			
		
		publishRow(m_bufferCache);
	}	
	/**
	 * Like spawnBurst, but with tripleSlots types and wider steps.
	 */
	public final void spawnBonus(int count)
	{
		int _countFL = count;
			
		while (count > 0)  
		{
			BodyState x = acquire();
			
			x.frames = ModelBank.tripleSlots[m_rand.nextInt(ModelBank.tripleSlots.length)];			
			x.grounded = false;
			m_bufferCache.add(x);	
					
			--count;
		}		
		
		switch (m_rand.nextInt(4))
		{
		case 0: spreadAcross(m_bufferCache, 0, _countFL, 5f); break;
		case 1: zigzagMixed(m_bufferCache, 0, _countFL, 120f); break;
		case 2: scatterWide(m_bufferCache, 0, _countFL, 150f); break;
		case 3: clusterOnLane(m_bufferCache, 0, _countFL, 8.5f); break;
		}	
		
		publishRow(m_bufferCache);		
	}	
	/**
	 * Lays out count fruits of lightSlots types with one of three patterns, then publishes them.
	 */
	public final void spawnFruits(int count)
	{
		int _countFL = count;
		
		while (count > 0)  
		{
			BodyState x = acquire();
			x.frames = ModelBank.lightSlots[m_rand.nextInt(ModelBank.lightSlots.length)];			
			x.grounded = false;
			m_bufferCache.add(x);	
					
			--count;
		}		
		
		switch (m_rand.nextInt(3))
		{
		case 0: spreadAcross(m_bufferCache, 0, _countFL, 4f); break;
		case 1: zigzagLanes(m_bufferCache, 0, _countFL, 8f, 65f); break;			
		case 2: scatterNarrow(m_bufferCache, 0, _countFL, 80f); break;
		}					
		
		publishRow(m_bufferCache);		
	}
	/**
	 * Like prepareBatch, but with types from indexOrder; it also returns the shared buffer, which
	 * must be published.
	 */
	public final BoundedCacheQueue buildRow(int count)
	{
		BodyState cx;
		
		for (int l = 0; l < count; ++l)
		{
			cx = acquire();
			
			cx.frames = GameConstants.indexOrder[m_rand.nextInt(10)];			
			cx.grounded = false; 
			m_bufferCache.add(cx);           			
		}
			
		return m_bufferCache;	
	}
	/**
	 * Each body uses a random covering lane. x advances 50 to 80 per body and wraps from past
	 * rightBound back to leftbound plus the excess. Waits grow by a random amount below mass each
	 * time, so mass here is the largest wait step.
	 */
	public final void spreadAcross(BoundedCacheQueue cache, int iterator, int j, float mass)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;								
		BodyState cx = null;
			
		float _iter = 0f;
		
		for (int i1 = 0; i1 < j; ++i1)
		{
			cx = (BodyState) cache.get(iterator + i1);		
	
			assignLane(cx, randX, (m_rand.nextFloat() * spawnHeight) + m_spawnY);
			
			cx.mass = _iter;
		 
			randX = (m_rand.nextFloat() * 30f) + 50f + randX;
			
			if (randX > rightBound)
				randX = randX - rightBound + leftbound;
			
			_iter += (m_rand.nextFloat() * mass);
		}				
	}
	// Aims a body launched from (startX, startY) to peak at peakY above targetX; returns the time to the peak.
	private float fitArc(BodyState data, float startX, float startY, float targetX, float peakY)
	{
		// Same fit as assignLane from an explicit launch point, except that the time is floored at
		// 1 instead of being replaced only when it is zero.
		float v = FloatMath.sqrt(Math.abs((peakY - startY) * 2f * gravity));
		float a = Math.abs(v / gravity);
		
		if (a < 1f)
			a = 1f;
		
		data.speedX = (targetX - startX) / a;
		data.speedY = v;
		data.accelX = startX;
		data.accelY = startY;
		data.angle = gravity;
				
		return a;
	}
	/**
	 * Rise time from launcherY to eExtZ, floored at 1; throwCrossing and throwColumns use it as
	 * the shared apex time.
	 */
	private float flightTime(float eExtZ)
	{
		float result = FloatMath.sqrt(Math.abs(2f * gravity * (eExtZ - launcherY)));
		 result = Math.abs(result / gravity);
		 
		 if (result < 1f)
			return 1f;
			
		return result;
	}
	/**
	 * Copies the arc (speeds, launch point and gravity) but not the wait or frames, so copies
	 * differ only in when they launch.
	 */
	private static void setModel(BodyState x, BodyState z)
	{
		z.speedX = x.speedX;
		z.speedY = x.speedY;
		z.accelX = x.accelX + 0f;
		z.accelY = x.accelY;
		z.angle = x.angle;
	}
	
	/**
	 * Same walk as zigzagMixed, but always with a random covering lane; __d is the step in x and
	 * delayStep the wait step.
	 */
	public final void zigzagLanes(BoundedCacheQueue cache, int __iterator, int __cntCl, float delayStep, float __d)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;		
		
		if (!(m_rand.nextFloat() < 0.5f))
			__d = -__d;
							
		float __iter = 0f;
		BodyState cx;
		
		for (int i1 = 0; i1 < __cntCl; ++i1)
		{
			cx = (BodyState) cache.get(__iterator + i1);			
		
			if (__d > 0f ? (randX + __d) > rightBound : (randX + __d) < leftbound)							
				__d = -__d;									
		
			randX += __d;			
			
			float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;
			
			assignLane(cx, ((-1f + m_rand.nextFloat()) * 60f) + randX, ((-1f + m_rand.nextFloat()) * 15f) + _yOffset);
				
			cx.mass = __iter;
			__iter += delayStep;
		}			
	}	
	
	/**
	 * clusterOnLane with the lead's random-lane chance given as laneChance, and __d as the wait
	 * step.
	 */
	public final void clusterOnLaneWeighted(BoundedCacheQueue cache, int __iterator, int __cntCl, float __d, float laneChance)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;		
		float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;									
		BodyState _cx = (BodyState) cache.get(__iterator);
		
		if (m_rand.nextFloat() < laneChance)
			assignLane(_cx, randX, _yOffset);
		else placeOnTrack(_cx, randX, _yOffset);
					
		_cx.mass = 0f;
		float __iter = __d;					
				
		for (int i1 = 1; i1 < __cntCl; ++i1)
		{
			BodyState cx = (BodyState) cache.get(__iterator + i1);				
	
			placeOnLane(_cx.stepCount, cx, ((-1f + m_rand.nextFloat()) * 15f) + randX, ((-1f + m_rand.nextFloat()) * 20f) + _yOffset);
			
			cx.mass = __iter;
			__iter += __d;
		}
	}	
	
	/**
	 * scatterWide with x jitter of 20 and random-lane choice 60% of the time.
	 */
	public final void scatterNarrow(BoundedCacheQueue cache, int iterator, int j, float xOffset)
	{
		float randX = (m_rand.nextFloat() * spawnWidth) + leftbound;		
		float _xOffset = xOffset;
		BodyState cx;
	
		for (int i1 = 0; i1 < j; ++i1)
		{
			cx = (BodyState) cache.get(iterator + i1);		
			
			if (_xOffset > 0f ? (randX + _xOffset) > rightBound : (randX + _xOffset) < leftbound)
				_xOffset = -_xOffset;
				
			randX += _xOffset;			
			
			float _yOffset = (m_rand.nextFloat() * spawnHeight) + m_spawnY;
	
			if (m_rand.nextFloat() < 0.6f)
				assignLane(cx, ((-1f + m_rand.nextFloat()) * 20f) + randX, ((-1f + m_rand.nextFloat()) * 40f) + _yOffset);			
			else 
				placeOnTrack(cx, ((-1f + m_rand.nextFloat()) * 20f) + randX, ((-1f + m_rand.nextFloat()) * 40f) + _yOffset);
								
			cx.mass = m_rand.nextFloat() * 4.5f;				
		}				
	}
}
