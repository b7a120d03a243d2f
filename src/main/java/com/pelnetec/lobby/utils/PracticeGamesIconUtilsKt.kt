package com.pelnetec.lobby.utils
